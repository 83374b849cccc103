/*
 * Success callback for the wide-screen request. It logs that a result arrived and, only when the
 * code is 0, sets the WSData list on viewModel.wideScreenList. Other codes leave the list as it
 * was.
 */
package flc.ast.home.vm;

import flc.ast.api.ApiRet;
import flc.ast.home.model.WideScreenModel;

import io.reactivex.functions.Consumer;

import stark.common.basic.utils.LogUtil;

public class WideScreenConsumer implements Consumer<ApiRet<WideScreenModel>> {
    public final Home2FragmentVM viewModel;

    public WideScreenConsumer(Home2FragmentVM home2FragmentVM) {
        this.viewModel = home2FragmentVM;
    }

    @Override
    public void accept(ApiRet<WideScreenModel> apiRet) throws Exception {
        LogUtil.e("----acception----");
        if (apiRet.code == 0) {
            viewModel.wideScreenList.setValue(apiRet.data.getList());
        }
    }
}
