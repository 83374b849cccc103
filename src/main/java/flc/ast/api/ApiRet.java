/*
 * Generic envelope for each API reply, holding a status code, a message and a typed payload. The
 * callers treat code 0 as success.
 */
package flc.ast.api;

public class ApiRet<T> {

    public int code;
    public String message;
    public T data;

    @Override
    public String toString() {
        return "ApiRet{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
