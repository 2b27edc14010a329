package com.os.soft.osssq;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.os.soft.osssq.activity.ContentChannelWebViewActivity;
import com.os.soft.osssq.activity.ContentCollaborateShopActivity;
import com.pelrimex.lottery.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.config2.AppContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7's channel job: the shop list and the channel account pages open the partners' pages. */
@RunWith(RobolectricTestRunner.class)
public class Issue7ChannelTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void shopListAndAccountChooserOpenTheChannelPages() throws Exception {
        Issue7BuyTest.partnerSettings();
        Activity tabs = Issue7CartTest.startToTabs();
        Issue7CartTest.login();
        tabs.findViewById(R.id.tab_mylottery).performClick();
        Screens.idle(300);
        tabs.findViewById(R.id.mylottery_itemMenuContainer).findViewWithTag(ContentCollaborateShopActivity.class.getName()).performClick();
        Activity shop = Screens.next(tabs);
        assertEquals(View.GONE, shop.findViewById(R.id.collaborate_shop_yicp_container).getVisibility());
        shop.findViewById(R.id.collaborate_shop_cai_container).performClick();
        Activity page = Screens.next(shop);
        assertTrue(page instanceof ContentChannelWebViewActivity);
        WebView web = page.findViewById(R.id.webview_webview);
        assertEquals(AppContext.ServerConfig.getCai88UserUrlWithTid(), shadowOf(web).getLastLoadedUrl());
        Thread.sleep(600);
        tabs.findViewById(R.id.mylottery_boughtAccount).performClick();
        ListView channels = ShadowDialog.getLatestDialog().findViewById(R.id.lotteryChannel_list);
        assertEquals(1, channels.getAdapter().getCount());
        shadowOf(channels).performItemClick(0);
        Activity account = Screens.next(tabs);
        assertEquals(AppContext.ServerConfig.getCai88UserUrlWithTid(),
                shadowOf((WebView) account.findViewById(R.id.webview_webview)).getLastLoadedUrl());
    }
}
