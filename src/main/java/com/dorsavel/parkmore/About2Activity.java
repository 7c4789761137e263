/*
 * Shows a fixed page. onCreate inflates the layout, looks up the back frame and the title, sets
 * the title text, then wires the back frame to finish the activity; initAdapter has nothing to
 * bind.
 */
package com.dorsavel.parkmore;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 关于我们: a static page.
 */
public class About2Activity extends BaseActivity {

    private FrameLayout black;
    private TextView tvVTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about2);
        black = (FrameLayout) findViewById(R.id.black);
        tvVTitle = (TextView) findViewById(R.id.tv_v_title);
        tvVTitle.setText("关于我们");
        // Must run after the lookup above, since the listener is attached to black and a null
        // field would throw.
        initListener();
    }

    @Override
    protected void initListener() {
        black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initAdapter() {

    }
}
