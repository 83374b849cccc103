/*
 * RxJava error callback that writes the throwable's text to the log. The view model argument is
 * not kept.
 */
package flc.ast.home.vm;

import io.reactivex.functions.Consumer;

import stark.common.basic.utils.LogUtil;

public class ErrorLogConsumer implements Consumer<Throwable> {

    public ErrorLogConsumer(Home2FragmentVM viewModel) {
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        LogUtil.e(throwable.toString());
    }
}
