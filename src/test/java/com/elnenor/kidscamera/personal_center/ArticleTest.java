/*
 * Opens the parenting-article list from the Me tab, taps the article titled First foods, and
 * checks that its page's WebView was given HTML with that title as a heading. Each test clears
 * Me's cached user and boots AppHost first, and shuts AppHost down afterwards.
 */
package com.elnenor.kidscamera.personal_center;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.elnenor.kidscamera.AppHost;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.main.activity.MainActivity;
import com.elnenor.kidscamera.personal_center.activity.StrategyDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Parenting articles: the list, then one article's page. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    @Before
    public void setUp() throws Exception {
        // Me keeps its signed-up user in a static field across tests. Clearing it makes
        // personalTab sign up a new user for this test.
        Me.reset();
        AppHost.boot();
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    @Test
    public void readAnArticle() {
        MainActivity main = Me.personalTab();
        main.findViewById(R.id.personal_center_strategy).performClick();
        Activity list = AppHost.follow(main);
        // Settling lets the list finish loading before a row is looked up by its text.
        AppHost.settle();
        Me.tap(list.getWindow().getDecorView(), "First foods");
        Activity article = AppHost.follow(list);
        assertTrue(article instanceof StrategyDetailActivity);
        AppHost.settle();

        WebView page = article.findViewById(R.id.strategy_details_webView);
        // The article arrives through loadDataWithBaseURL, so the shadow's record of the last such
        // call holds the HTML. The message argument prints that HTML if the heading is missing.
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h1>First foods</h1>"));
    }
}
