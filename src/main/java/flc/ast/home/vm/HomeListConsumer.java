/*
 * Success callback for the home list request. When ApiRet's code is 0, it casts data to a List and
 * sets it on viewModel.homeList. Any other code changes nothing.
 */
package flc.ast.home.vm;

import flc.ast.api.ApiRet;

import io.reactivex.functions.Consumer;

import java.util.List;

public class HomeListConsumer implements Consumer {
    public final Home2FragmentVM viewModel;

    public HomeListConsumer(Home2FragmentVM homeFragmentVM) {
        this.viewModel = homeFragmentVM;
    }

    @Override
    public void accept(Object o) throws Exception {
        ApiRet apiRet = (ApiRet) o;
        if (apiRet.code == 0) {
            viewModel.homeList.setValue((List) apiRet.data);
        }
    }
}
