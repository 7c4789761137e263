/*
 * Screen that lets the signed-in user change their display name. A tap on the submit button checks
 * the text with isName and then sends the user id and the new name to the rename API. On success
 * it updates the cached user in App, closes the screen and posts the name on the event bus under
 * the "updateName" tag. Input that fails the check only shows a toast.
 */
package com.dorsavel.parkmore;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.bean.IsCode;
import com.dorsavel.parkmore.until.ErrorNet;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MofifyNameActivity extends BaseActivity {

    @Bind(R.id.tv_v_title)
    TextView tv_v_title;
    @Bind(R.id.edt_modify_name)
    MaterialEditText edt_modify_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_name);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set. It must also come before initView, which writes to tv_v_title.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tv_v_title.setText("修改姓名");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initAdapter() {

    }

    @OnClick(R.id.black)
    public void closeActivity() {
        finish();
    }

    @OnClick(R.id.btn_modify_name)
    public void modifyName() {
        // name is final so the callback can store and post exactly the text that was sent.
        final String name = edt_modify_name.getText().toString();
        if (isName(name)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", App.user.getId());
            map.put("name", name);
            App.apiWork.getApiWork().modifyName(map, new Callback<IsCode>() {
                @Override
                public void success(IsCode isCode, Response response) {
                    ErrorNet.showToast(MofifyNameActivity.this, "修改成功");
                    // The cached user changes only in success, so a failed request leaves the old
                    // name in App.user.
                    App.user.setName(name);
                    finish();
                    EventBus.getDefault().post(name, "updateName");
                }

                @Override
                public void failure(RetrofitError error) {
                    ErrorNet.failure(error,MofifyNameActivity.this);
                }
            });
        } else {
            ErrorNet.showToast(this, "请输入正确姓名");
        }
    }

    // Accepts Latin letters, CJK ideographs, whitespace and dots
    public static boolean isName(String name) {
        // matches() needs the whole input to fit, and {1,} needs at least one character: "Anna Li"
        // passes, while "" and "Anna2" fail. The pattern is compiled again on each call.
        String exp = "[a-zA-Z\\u4E00-\\u9FA5\\s.]{1,}";
        Pattern p = Pattern.compile(exp);
        Matcher m = p.matcher(name);
        return m.matches();

    }
}
