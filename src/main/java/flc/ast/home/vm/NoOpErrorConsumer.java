/*
 * Error callback that ignores every throwable, so failures are neither logged nor passed to the
 * view model.
 */
package flc.ast.home.vm;

import io.reactivex.functions.Consumer;

public class NoOpErrorConsumer implements Consumer<Throwable> {

    public NoOpErrorConsumer(Home2FragmentVM viewModel) {
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
    }
}
