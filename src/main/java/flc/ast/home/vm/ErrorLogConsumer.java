package flc.ast.home.vm;

import io.reactivex.functions.Consumer;

import stark.common.basic.utils.LogUtil;

/**
 * Error handler that only logs the throwable; the view model is not kept.
 */
public class ErrorLogConsumer implements Consumer {

    public ErrorLogConsumer(Home2FragmentVM viewModel) {
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        LogUtil.e(throwable.toString());
    }
}
