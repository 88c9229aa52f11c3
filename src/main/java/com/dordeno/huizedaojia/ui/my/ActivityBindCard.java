/*
 * Lets the user view and edit a settlement bank card: holder name, account number and bank. On
 * start, initData calls post with a null map, which loads the current card from "Settlement/bank"
 * and fills the fields. Tapping commit calls post again with an update map, and a successful save
 * posts an EventBusBeanMy and closes the screen. Choosing a bank opens ActivityBankList through
 * the launcher registered in initListener, and the returned BankBean is written into the shared
 * userBankModel, which stays null until the first load succeeds.
 */
package com.dordeno.huizedaojia.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.base.BaseActivity;
import com.dordeno.huizedaojia.base.BaseResponse;
import com.dordeno.huizedaojia.model.BankBean;
import com.dordeno.huizedaojia.model.EventBusBeanMy;
import com.dordeno.huizedaojia.model.SettlementBankBean;
import com.dordeno.huizedaojia.model.UserBankModel;
import com.dordeno.huizedaojia.network.JsonResponseHandler;
import com.dordeno.huizedaojia.network.JsonUtil;
import com.dordeno.huizedaojia.network.OKhttpUtils;
import com.dordeno.huizedaojia.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ActivityBindCard extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.edittextName)
    EditText edittextName;
    @BindView(R.id.edittextNum)
    EditText edittextNum;
    @BindView(R.id.tvBankName)
    TextView tvBankName;

    /**
     * Set by the first successful load; the bank picker result writes into it and the commit map
     * reads the bank id from it, so both click paths must cope with it still being null.
     */
    private UserBankModel userBankModel;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_bind_card;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // A null map means a load rather than a save; post tests the map on success to choose
        // which branch runs.
        post(null);
    }

    @Override
    protected void initListener() {
        // The launcher must be registered here before onClick can use it; onClick only launches it
        // after the user taps selectBank.
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // A cancelled picker returns no data or a code other than RESULT_OK, and
                        // the card is left as it was.
                        if (result.getData()!=null && result.getResultCode() == RESULT_OK) {
                            BankBean bankBean=(BankBean)result.getData().getSerializableExtra("bankBean");
                            // Storing the chosen bank on the model is what lets a later commit
                            // send its bank_id.
                            userBankModel.getSettlement_bank().setBank(bankBean);
                            tvBankName.setText(userBankModel.getSettlement_bank().getBank().getBank_name());
                        }
                    }
                });
    }

    @Override
    protected int getTitleRes() {
        return R.id.title_bar;
    }
    /**
     * Sends map to "Settlement/bank" (null for the initial load); one callback serves both the
     * load and the save and tells them apart by whether map is null.
     */
    private void post(final Map<String,String> map){
        OKhttpUtils.getInstance().doNewPost(this, "Settlement/bank", map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                if (JsonUtil.getInstance().isSuccess(response)) {
                    BaseResponse baseResponse = JsonUtil.getInstance().getDataObject(response, UserBankModel.class);
                    // A non-null map means this response answers a save: show the server message
                    // or the default text, notify listeners through EventBus, then close.
                    if (map!=null){
                        ToastUtils.showToastBottom(ActivityBindCard.this, JsonUtil.getInstance().getMsgFromResponse(response, "设置成功"));
                        EventBus.getDefault().post(new EventBusBeanMy());
                        finish();
                    }else {
                        userBankModel = (UserBankModel) baseResponse.getData();

                        // With no card on record, an empty SettlementBankBean is attached so the
                        // picker and commit code can call getSettlement_bank without a null check;
                        // the fields stay empty.
                        if (userBankModel.getSettlement_bank()==null){
                            userBankModel.setSettlement_bank(new SettlementBankBean());
                        }else {
                            edittextName.setText(userBankModel.getSettlement_bank().getName());
                            // 卡的银行可能为空（银行列表页也这样处理）
                            tvBankName.setText(userBankModel.getSettlement_bank().getBank() == null ? "" : userBankModel.getSettlement_bank().getBank().getBank_name());
                            edittextNum.setText(userBankModel.getSettlement_bank().getAccount_number());
                        }
                    }
                } else {
                    // Runs when the server marks either the load or the save as failed; the screen
                    // stays open with its current input.
                    ToastUtils.showToastBottom(ActivityBindCard.this, JsonUtil.getInstance().getMsgFromResponse(response, "失败"));
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // On a transport failure nothing changes, so the user can tap commit again.
                ToastUtils.showToastBottom(ActivityBindCard.this, "网络错误");
            }
        });
    }

    /**
     * Assigned in initListener; onClick depends on that having run first.
     */
    private ActivityResultLauncher<Intent> intentActivityResultLauncher ;
    @Override
    @OnClick({R.id.selectBank,R.id.tv_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectBank:
                // 卡的信息还没加载到时不打开银行列表
                if (userBankModel == null) {
                    break;
                }
                Intent intent = new Intent(this,ActivityBankList.class);
                intent.putExtra("userBankModel",userBankModel);
                intentActivityResultLauncher.launch(intent);
                break;
            case R.id.tv_commit:
                // Builds the save request; unlike the load, which sends a null map, every save
                // carries type set to update.
                Map<String,String> map = new HashMap<>();
                map.put("type","update");
                map.put("name",edittextName.getText().toString());
                // The bank id is sent as a string because every form value in the map is a String.
                // 未选银行（或卡的信息还没加载到）时传空，由服务器提示选择银行
                map.put("account_bank",userBankModel == null || userBankModel.getSettlement_bank().getBank() == null ? "" : userBankModel.getSettlement_bank().getBank().getBank_id()+"");
                map.put("account_number",edittextNum.getText().toString());

                // On success post takes the non-null branch, so a good save finishes this
                // activity.
                post(map);
                break;
        }
    }
}
