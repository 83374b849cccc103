/*
 * A one-method callback that hands a single result of type T back.
 */
package flc.ast.callback;

public interface ResultCallback<T> {

    void result(T t);

}
