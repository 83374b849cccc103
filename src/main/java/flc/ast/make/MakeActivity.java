/*
 * Lists the entries of two folders, "virtual" and "ear", each path built by appending the name to
 * l.N(mContext). The user can select and delete entries and open two editing screens from an
 * animated corner menu. Tapping the add view expands it, and its end callback opens the sub menu.
 * The sub menu's buttons start VirtualBgActivity or EarActivity for a result, and its hide
 * callback collapses the add view again. The callbacks below hand the two views' clickable flags
 * back and forth as each animation ends, and every return from a started screen reloads the list.
 */
package flc.ast.make;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.unity3d.services.core.device.l;

import flc.ast.databinding.ActivityMakeBinding;
import flc.ast.make.love.EarActivity;
import flc.ast.make.virtual.VirtualBgActivity;

import java.io.File;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.StatusBarUtils;

import galrirex.yi.wallpaper.R;

public class MakeActivity extends BaseNoModelActivity<ActivityMakeBinding> {
    /**
     * True while edit mode is on; btnEdit toggles it and a delete clears it.
     */
    public boolean isEdit;
    public MakedAdapter mMakedAdapter;
    /**
     * Select-all flag that loadData passes into every MakedItem it builds, so changing it only
     * takes effect after a reload.
     */
    public boolean isAllSel;

    /**
     * Position 0 opens VirtualBgActivity with request code 100 and 1 opens EarActivity with 101;
     * any other position only hides the menu. The buttons are switched off before hideAnim starts,
     * the same as a tap on the close icon.
     */
    public MakeSubAnimView.BtnClickCallback mBtnClickCallback = new MakeSubAnimView.BtnClickCallback() {
        @Override
        public void onBtnClick(int position) {
            if (position == 0) {
                startActivityForResult(new Intent(MakeActivity.this, VirtualBgActivity.class), 100);
            } else if (position == 1) {
                startActivityForResult(new Intent(MakeActivity.this, EarActivity.class), 101);
            }

            mDataBinding.subAnimView.subVisible = false;
            mDataBinding.subAnimView.post(mDataBinding.subAnimView.hideAnim);
        }
    };

    public MakeAddAnimView.AddAnimStatusCallback mAddAnimStatusCallback = new MakeAddAnimView.AddAnimStatusCallback() {
        @Override
        public void onExpandEnd() {
            // the add sector is done, now open the sub menu
            mDataBinding.subAnimView.post(mDataBinding.subAnimView.showAnim);
            // The sub menu takes over here: the add view refuses gestures until onCollapseEnd
            // gives them back.
            mDataBinding.addAnimView.clickable = false;
        }

        @Override
        public void onCollapseEnd() {
            mDataBinding.addAnimView.clickable = true;
        }
    };

    public MakeSubAnimView.SubAnimStatusCallback mSubAnimStatusCallback = new MakeSubAnimView.SubAnimStatusCallback() {
        @Override
        public void onHideEnd() {
            // the sub menu is closed, bring the add sector back
            mDataBinding.addAnimView.post(mDataBinding.addAnimView.collapseAnim);
            // Until showAnim finishes again, the sub view refuses gestures, so taps reach whatever
            // lies beneath it.
            mDataBinding.subAnimView.clickable = false;
        }

        @Override
        public void onShowEnd() {
            mDataBinding.subAnimView.clickable = true;
        }
    };

    /**
     * Leaves edit mode the same way btnEdit does, then deletes the file of every item marked
     * selected and reloads, so the deleted files drop out of the list.
     */
    public MakeAddAnimView.AddDeleteOnclickCallback mDeleteOnclickCallback = new MakeAddAnimView.AddDeleteOnclickCallback() {
        @Override
        public void onDeleteClick() {
            isEdit = false;
            mDataBinding.btnEdit.setText("编辑");
            mDataBinding.rbAllSel.setVisibility(View.GONE);
            // expandQuick takes 31 steps of 15 ms from 90 degrees, about 465 ms, so the 800 ms
            // delay lets it finish before ExitEditTask runs. If the sector is already expanded
            // (sweepAngle below 0), expandQuick does nothing.
            mDataBinding.addAnimView.post(mDataBinding.addAnimView.expandQuick);
            mDataBinding.addAnimView.postDelayed(new ExitEditTask(mDataBinding.addAnimView), 800);
            mMakedAdapter.isEditMode = false;
            isAllSel = false;
            // Selection is read from the items still in the adapter; resetting isAllSel above does
            // not touch their own selected flags until loadData rebuilds them.
            for (MakedItem item : mMakedAdapter.getData()) {
                if (item.selected) {
                    FileUtil.removeFile(item.path);
                }
            }
            loadData();
        }
    };

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(this);
        return R.layout.activity_make;
    }

    @Override
    public void initData() {
        // loadData works on mMakedAdapter, so it needs the adapter that initView creates.
        loadData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.event1Container);
        
        // The views only call a callback when it is non-null, so these must be set before the user
        // can tap.
        mDataBinding.addAnimView.setAnimStatusCallback(mAddAnimStatusCallback);
        mDataBinding.addAnimView.setDeleteOnclickCallback(mDeleteOnclickCallback);
        mDataBinding.subAnimView.setAnimStatusCallback(mSubAnimStatusCallback);
        mDataBinding.subAnimView.setBtnClickCallback(mBtnClickCallback);
        mDataBinding.ivBack.setOnClickListener(view -> finish());
        mDataBinding.tvBack.setOnClickListener(view -> finish());
        mDataBinding.tvMake.setOnClickListener(this);
        mDataBinding.btnEdit.setOnClickListener(this);
        mDataBinding.rbAllSel.setOnClickListener(this);


        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mDataBinding.rvMaked.setLayoutManager(gridLayoutManager);
        mMakedAdapter = new MakedAdapter();
        mDataBinding.rvMaked.setAdapter(mMakedAdapter);
    }

    /**
     * Rebuilds the list from scratch: clears the data, adds each entry of the virtual folder and
     * then of the ear folder, and swaps llNoData and llContent on whether anything was found. A
     * missing folder, a plain file of that name, or a null listFiles result adds nothing. Entry
     * order inside a folder is whatever listFiles returns.
     */
    final void loadData() {
        mMakedAdapter.getData().clear();

        File virtualFile = new File(l.N(mContext) + "virtual");
        if (virtualFile.exists() && virtualFile.isDirectory()) {
            File[] virtualFiles = virtualFile.listFiles();
            if (virtualFiles != null) {
                for (File file : virtualFiles) {
                    mMakedAdapter.addData(new MakedItem(isAllSel, file.getPath()));
                }
            }
        }

        File earFile = new File(l.N(mContext) + "ear");
        if (earFile.exists() && earFile.isDirectory()) {
            File[] earFiles = earFile.listFiles();
            if (earFiles != null) {
                for (File file : earFiles) {
                    mMakedAdapter.addData(new MakedItem(isAllSel, file.getPath()));
                }
            }
        }

        boolean isVisible = mMakedAdapter.getData().size() > 0;
        mDataBinding.llNoData.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        mDataBinding.llContent.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Reloads on every return, whatever the request or result code, so files saved by either
     * editing screen appear.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadData();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.btnEdit) {
            // Entering edit mode redraws the existing items in place; leaving it resets select-all
            // and rebuilds the list through loadData.
            isEdit = !isEdit;
            if (isEdit) {
                mDataBinding.btnEdit.setText("取消");
                mDataBinding.rbAllSel.setVisibility(View.VISIBLE);
                mDataBinding.addAnimView.post(mDataBinding.addAnimView.expandQuick);
                mDataBinding.addAnimView.postDelayed(new EnterEditTask(mDataBinding.addAnimView), 800);
                mMakedAdapter.isEditMode = true;
                mMakedAdapter.notifyDataSetChanged();
            } else {
                mDataBinding.btnEdit.setText("编辑");
                mDataBinding.rbAllSel.setVisibility(View.GONE);
                mDataBinding.addAnimView.post(mDataBinding.addAnimView.expandQuick);
                mDataBinding.addAnimView.postDelayed(new ExitEditTask(mDataBinding.addAnimView), 800);
                mMakedAdapter.isEditMode = false;
                isAllSel = false;
                loadData();
            }
        } else if (id == R.id.rbAllSel) {
            // The list is rebuilt so every item is created again with the new flag.
            isAllSel = !isAllSel;
            mDataBinding.rbAllSel.setChecked(isAllSel);
            loadData();
        } else if (id == R.id.tvMake) {
            // Opens the sub menu directly, without the add view's expand step, so the add view
            // keeps taking gestures.
            mDataBinding.subAnimView.post(mDataBinding.subAnimView.showAnim);
        }
    }
}
