/*
 * Lists the banks from a UserBankModel received as the "userBankModel" intent extra. The row whose
 * id matches the settlement bank is passed to AdapterBank; -1 is passed when there is none.
 * Tapping a row returns that BankBean to the caller as the "bankBean" extra with RESULT_OK and
 * closes the screen. initView and initListener depend on model and adapterBank being set first.
 */
package com.dordeno.huizedaojia.ui.my;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.adapter.AdapterBank;
import com.dordeno.huizedaojia.base.BaseActivity;
import com.dordeno.huizedaojia.model.BankBean;
import com.dordeno.huizedaojia.model.UserBankModel;

public class ActivityBankList extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AdapterBank adapterBank;
    private UserBankModel model;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected int getTitleRes() {
        return R.id.title_bar;
    }

    @Override
    protected void initIntent() {
        // If the extra is missing, model stays null and initView fails on its first dereference.
        model = (UserBankModel) getIntent().getSerializableExtra("userBankModel");
    }

    @Override
    protected void initView() {
        // getSettlement_bank() itself is dereferenced, so the model must contain one. Only its
        // inner bank may be null, in which case -1 is passed as the selected id.
        adapterBank = new AdapterBank(this,model.getBank(), model.getSettlement_bank().getBank() == null ? -1 :
                model.getSettlement_bank().getBank().getBank_id());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapterBank);
    }

    @Override
    protected void initListener() {
        adapterBank.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The row at the tapped position of the adapter's data is cast back to BankBean.
                BankBean item = (BankBean) adapter.getData().get(position);

                Intent intent = new Intent();
                intent.putExtra("bankBean",item);
                // The result is set before finish() so that the calling screen receives it.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }
}
