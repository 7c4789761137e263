/*
 * Drives the wallet flow end to end for the seeded partner. wallet() logs in through the splash
 * screen, opens the third home tab and then the wallet screen. withdraw() opens the withdraw
 * screen from the wallet and fills its fields. Each test starts from a fresh wallet(), so the
 * starting totals (￥7800 balance, ￥12800 income, ￥5000 withdrawn) are the seeded ones. The
 * withdraw tests check that a successful commit finishes the withdraw screen and that the wallet
 * below it reloads, with the new record first and the totals moved by the amount.
 */
package com.dorsavel.parkmore;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 10: 我的钱包 and the withdrawal to Alipay, for the seeded partner (id 1). */
@Config(qualifiers = "h1000dp") // a screen tall enough for every record
public class WalletTest extends AppRun {

    /** The partner starts the app (auto-login), taps the 我的园 tab, then 我的钱包. */
    private Activity wallet() throws Exception {
        saveLogin(app, 1);
        open(SplashActivity.class);
        Activity main = next();
        ((SmartTabLayout) main.findViewById(R.id.tab_home_fras)).getTabAt(2).performClick();
        assertTrue(texts(main).containsAll(Arrays.asList("我的园", "(已认证)", "我的钱包")));
        main.findViewById(R.id.rel_pro_money).performClick();
        final Activity money = next();
        // The 2016-03-15 record is the last of the three seeded ones, so seeing it means the
        // record list has been filled before callers read it.
        waitFor(() -> texts(money).contains("2016-03-15 10:20"));
        return money;
    }

    /** Taps 提现 on the wallet and fills the three fields of the withdraw screen. */
    private Activity withdraw(Activity money, String account, String name, String sum) throws Exception {
        money.findViewById(R.id.tv_v_commit).performClick();
        Activity air = next();
        // A null account leaves both account and name as the screen filled them, which
        // amountIsSentInWholeCents uses to check they are remembered.
        if (account != null) {
            ((EditText) air.findViewById(R.id.edt_airplay_account)).setText(account);
            ((EditText) air.findViewById(R.id.edt_airplay_name)).setText(name);
        }
        ((EditText) air.findViewById(R.id.edt_airplay_money)).setText(sum);
        return air;
    }

    @Test
    public void walletShowsTotalsAndRecordsInYuan() throws Exception {
        Activity money = wallet();
        assertEquals(Arrays.asList("<", "钱包", "提现", "账户余额", "￥7800", "累计收入", "￥12800", "已提现", "￥5000",
                "收支明细", "￥1000", "2016-05-06 09:30", "已取消", "￥2000", "2016-04-20 16:05", "已完成",
                "￥3000", "2016-03-15 10:20", "已完成"), texts(money));
    }

    @Test
    public void withdrawRefusesEmptyFieldsAndOverBalanceThenSendsCentsAndReloads() throws Exception {
        final Activity money = wallet();
        Activity air = withdraw(money, "", "", "");
        TextView commit = (TextView) air.findViewById(R.id.btn_airplay_commit);
        // Empty fields are rejected one at a time in the order name, account, amount, each tap
        // toasting only the first one missing.
        commit.performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) air.findViewById(R.id.edt_airplay_name)).setText("李明");
        commit.performClick();
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        ((EditText) air.findViewById(R.id.edt_airplay_account)).setText("liming@example.com");
        commit.performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());

        ((EditText) air.findViewById(R.id.edt_airplay_money)).setText("7800.01");
        commit.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast().contains("超过"));
        assertEquals("提现金额超过可提现余额,当前最多可提现7800.00元", ShadowToast.getTextOfLatestToast());
        assertFalse(air.isFinishing());

        ((EditText) air.findViewById(R.id.edt_airplay_money)).setText("12.5");
        commit.performClick();
        waitFor(() -> texts(money).contains("￥12.5"));
        assertTrue(air.isFinishing());
        assertEquals("提现金额已经提交,很快将会处理", ShadowToast.getTextOfLatestToast());
        List<String> texts = texts(money);
        // Indices 4 to 10 hold balance 7800 − 12.5 = 7787.5, unchanged income, withdrawn 5000 +
        // 12.5 = 5012.5, and the new ￥12.5 record right after 收支明细, so first; index 12 is its
        // status and 15 that of the ￥1000 record, now second.
        assertEquals(Arrays.asList("￥7787.5", "累计收入", "￥12800", "已提现", "￥5012.5", "收支明细", "￥12.5"),
                texts.subList(4, 11));
        assertEquals("进行中", texts.get(12));
        assertEquals("已取消", texts.get(15));
        // the record status texts: only 进行中 takes the title colour
        List<TextView> states = states(money);
        assertEquals(money.getResources().getColor(R.color.text_detail_title), states.get(0).getCurrentTextColor());
        assertEquals(money.getResources().getColor(R.color.text_defaut_color), states.get(1).getCurrentTextColor());
        assertEquals(money.getResources().getColor(R.color.text_defaut_color), states.get(2).getCurrentTextColor());
    }

    @Test
    public void amountIsSentInWholeCents() throws Exception {
        final Activity money = wallet();
        withdraw(money, "liming@example.com", "李明", "1.05").findViewById(R.id.btn_airplay_commit).performClick();
        waitFor(() -> texts(money).contains("￥1.05"));
        // a second withdrawal: account and name come back from the first successful one
        Activity air = withdraw(money, null, null, "0.53");
        assertEquals("liming@example.com", ((EditText) air.findViewById(R.id.edt_airplay_account)).getText().toString());
        assertEquals("李明", ((EditText) air.findViewById(R.id.edt_airplay_name)).getText().toString());
        air.findViewById(R.id.btn_airplay_commit).performClick();
        waitFor(() -> texts(money).contains("￥0.53"));
        // Withdrawing 1.05 and then 0.53 must give exactly 7800 − 1.58 = 7798.42 and 5000 + 1.58 =
        // 5001.58.
        assertEquals("￥7798.42", texts(money).get(4));
        assertEquals("￥5001.58", texts(money).get(8));
    }

    private static List<TextView> states(Activity money) {
        RecyclerView list = (RecyclerView) money.findViewById(R.id.list_money_content);
        List<TextView> out = new ArrayList<>();
        // getChildCount counts only the rows the RecyclerView has laid out, which is why the class
        // runs on a 1000dp-high screen; index 0 is the top row.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add((TextView) list.getChildAt(i).findViewById(R.id.tv_money_state));
        }
        return out;
    }
}
