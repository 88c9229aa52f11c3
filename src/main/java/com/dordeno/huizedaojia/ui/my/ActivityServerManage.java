/*
 * Lets the user pick which service categories they offer, an appointment time unit, and a daily
 * start and end time, then saves them. initData fetches the current settings from
 * "Technician/serviceCategory" and fills the list, the text field and the startTime/endTime
 * strings. The time pickers rewrite those two strings, and tapping an item flips its is_have flag
 * in the adapter's own data. save reads all of this back and posts it to
 * "Technician/editTechnicianConfig". initTime is the one place that renders both time labels, so
 * every path that changes a time ends by calling it.
 */
package com.dordeno.huizedaojia.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.adapter.AdapterServerManage;
import com.dordeno.huizedaojia.base.BaseActivity;
import com.dordeno.huizedaojia.model.ServerManageItem;
import com.dordeno.huizedaojia.model.ServerManageModel;
import com.dordeno.huizedaojia.network.JsonResponseHandler;
import com.dordeno.huizedaojia.network.JsonUtil;
import com.dordeno.huizedaojia.network.OKhttpUtils;
import com.dordeno.huizedaojia.utils.DateUtils;
import com.dordeno.huizedaojia.utils.ToastUtils;
import com.dordeno.huizedaojia.view.popup.MyTimePickerPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ActivityServerManage extends BaseActivity {
    /**
     * Created in initView; initListener and save both use it, so initView must run before them.
     */
    private AdapterServerManage adapter;

    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Both times are held as colon-separated hour and minute text and are null until the first
     * successful load; showTimePopup checks for that null before opening a picker.
     */
    private String startTime;
    private String endTime;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_setver_manage;
    }

    @Override
    protected int getTitleRes() {
        return R.id.title_bar;
    }

    @Override
    protected void initView() {
        adapter = new AdapterServerManage(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                ServerManageItem item = (ServerManageItem) baseQuickAdapter.getData().get(position);
                // Any value other than 1 becomes 1 and 1 becomes 0, so a stray 2 from the server
                // is treated as unselected and turns into selected on tap. The change lives only
                // in the adapter's data until save sends it.
                item.setIs_have(item.getIs_have() == 1 ? 0 : 1);
                baseQuickAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void initData() {
        OKhttpUtils.getInstance().doNewPost(this, "Technician/serviceCategory", null, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                if (JsonUtil.getInstance().isSuccess(response)) {
                    ServerManageModel model = JsonUtil.getInstance().getDataObject(response, ServerManageModel.class).getData();
                    // Replaces the whole list, so the item flags shown are exactly those the
                    // server returned.
                    adapter.setNewInstance(model.getList());
                    // Concatenating with an empty string makes the value text whatever its type,
                    // so it is not passed to the setText(int) overload that looks up a resource.
                    editText.setText("" + model.getAppointment_time_unit());
                    startTime = model.getStart_time();
                    endTime = model.getEnd_time();
                    // Runs only after both times are assigned, since initTime splits both strings.
                    initTime();
                } else {
                    ToastUtils.showToastBottom(ActivityServerManage.this, JsonUtil.getInstance().getMsgFromResponse(response, "失败"));
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToastBottom(ActivityServerManage.this, "网络错误");
            }
        });
    }

    /**
     * The two time buttons share one picker method and pass 0 for start and 1 for end.
     */
    @OnClick({R.id.btn_start_time, R.id.btn_end_time, R.id.btnConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                save();
                break;
            case R.id.btn_end_time:
                showTimePopup(1);
                break;
            case R.id.btn_start_time:
                showTimePopup(0);
                break;
            default:
                break;
        }
    }

    private void save() {
        Map<String, String> params = new HashMap<>();
        params.put("appointment_time_unit", editText.getText().toString());
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        // Each selected category id is followed by a comma, so ids 3 and 7 give "3,7," and no
        // selection gives an empty string.
        String cate = "";
        for (ServerManageItem item : adapter.getData()) {
            if (item.getIs_have() == 1) {
                cate += item.getCategory_id() + ",";
            }
        }
        params.put("category_ids", cate);
        OKhttpUtils.getInstance().doNewPost(this, "Technician/editTechnicianConfig", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                if (JsonUtil.getInstance().isSuccess(response)) {
                    ToastUtils.showToastBottom(ActivityServerManage.this, JsonUtil.getInstance().getMsgFromResponse(response, "保存成功"));
                    // The screen closes only when the server reports success, so after a failure
                    // or network error the user's edits stay on screen to retry.
                    ActivityServerManage.this.finish();
                } else {
                    ToastUtils.showToastBottom(ActivityServerManage.this, JsonUtil.getInstance().getMsgFromResponse(response, "失败"));
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToastBottom(ActivityServerManage.this, "网络错误");
            }
        });

    }

    private void showTimePopup(int type) {
        // 两个时间都加载到之前不能选（initTime 要用到另一个）
        if (startTime == null || endTime == null) {
            return;
        }
        // Hour-and-minute mode. Only confirming changes state; the changed and cancel callbacks
        // are empty.
        MyTimePickerPopup timePickerPopup = new MyTimePickerPopup(this);
        timePickerPopup.setMode(MyTimePickerPopup.Mode.HM)
                .setTimePickerListener(new TimePickerListener() {

                    @Override
                    public void onTimeChanged(Date date) {
                    }

                    @Override
                    public void onTimeConfirm(Date date, View view) {
                        if (type == 0) {
                            // type is 0 only for the start button, and every other value writes
                            // the end time.
                            startTime = DateUtils.HHMM.format(date);
                        } else {
                            endTime = DateUtils.HHMM.format(date);
                        }
                        initTime();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        new XPopup.Builder(ActivityServerManage.this)
                .asCustom(timePickerPopup).show();
    }

    private void initTime() {
        // Both strings must hold numeric hour and minute parts around a colon, or the indexing or
        // parseInt throws.
        String[] startArray = startTime.split(":");
        String[] endArray = endTime.split(":");
        Date startDate = DateUtils.getDateFromHHMM(Integer.parseInt(startArray[0]), Integer.parseInt(startArray[1]));
        Date endDate = DateUtils.getDateFromHHMM(Integer.parseInt(endArray[0]), Integer.parseInt(endArray[1]));
        tvStartTime.setText(startTime);
        // An end time not after the start time falls on the next day
        String day = "";
        // For example, a start of 22:00 and an end of 06:00 show the end as "次日06:00". Equal times
        // also get the prefix, because the test uses less-than-or-equal.
        if (endDate.getTime() <= startDate.getTime()) {
            day = "次日";
        }
        tvEndTime.setText(day + endTime);
    }
}
