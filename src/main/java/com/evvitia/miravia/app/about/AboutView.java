/*
 * Fills the About screen once, in the constructor, and updates nothing afterwards. Five TextViews
 * get tappable HTML anchors, each built from a fixed address and a localized title. Four more show
 * version and build details. The AppViewModel is kept in field, and its appComponent supplies the
 * engine version, build date and Android release. joinThree and setHtml are the only helpers.
 */
package com.evvitia.miravia.app.about;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import app.di2.AppViewModel;
import app.resources4.StringIds;
import app.viewbinding.AboutBinding;

import com.evvitia.miravia.app.AppInfoHolder;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * The About screen's view: the site, store, FAQ, release-notes and privacy links, and the app's
 * version, engine version, build date and Android release. (Its lines stood in the R8-merged
 * app.heartbeat.HeartBeatStore, kind 12.)
 */
public final class AboutView {
    /**
     * Holds the AppViewModel passed in; the constructor casts it back to AppViewModel to reach
     * appComponent.
     */
    public final Object field;

    public AboutView(AboutFragment fragment, AboutBinding about, AppViewModel appViewModel) {
        // Kotlin's intrinsic check throws at once, naming viewBinding, if about is null, before
        // any view is touched.
        Intrinsics.checkNotNullParameter(about, "viewBinding");
        this.field = appViewModel;
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // Each link is an opening anchor tag, then the localized title, then the closing tag, so
        // the visible text is the title and a tap opens the address.
        String open1 = joinThree("<a href=\"https://www.vendor.example\">", requireContext.getString(StringIds.IDS_Android_learn_more_title), "</a>");
        setHtml(about.learnMoreLink, open1);
        String url1 = joinThree("<a href=\"https://play.google.com/store/apps/details?id=com.example.app\">", requireContext.getString(StringIds.IDS_Android_google_play_title), "</a>");
        setHtml(about.googlePlayLink, url1);
        String url2 = joinThree("<a href=\"https://www.vendor.example/for-android\">", requireContext.getString(StringIds.IDS_Android_faq_title), "</a>");
        setHtml(about.faqLink, url2);
        String url3 = joinThree("<a href=\"https://www.vendor.example/news-android\">", requireContext.getString(StringIds.IDS_Android_release_notes_title), "</a>");
        setHtml(about.releaseNotesLink, url3);
        String url4 = joinThree("<a href=\"https://www.vendor.example/privacy-policy\">", requireContext.getString(StringIds.IDS_Install_Legal_Part4), "</a>");
        setHtml(about.privacyPolicyLink, url4);
        Iterator it = Arrays.asList(new TextView[]{about.learnMoreLink, about.googlePlayLink, about.faqLink, about.releaseNotesLink, about.privacyPolicyLink}).iterator();
        // LinkMovementMethod is what makes the anchors set as HTML respond to taps.
        while (it.hasNext()) {
            ((TextView) it.next()).setMovementMethod(LinkMovementMethod.getInstance());
        }
        AppInfoHolder app = ((AppViewModel) this.field).appComponent;
        TextView c = about.versionText;
        // The version shown is a fixed string, not read from the installed package.
        c.setText("12.9.2.2");
        TextView f = about.sockVersionText;
        // Unset until loadLibraryInfo has run: reading it then throws instead of showing empty text.
        String sockVer = app.getSockVer();
        f.setText(sockVer);
        TextView b = about.buildDateText;
        String str = app.getBuildDateTime();
        b.setText(str);
        // titleText shows the Android release string from appComponent.
        about.titleText.setText(app.getAndroidRelease());
    }


    private static String joinThree(String a, String b, String c) {
        return a + b + c;
    }

    private static void setHtml(TextView view, String html) {
        // FROM_HTML_MODE_LEGACY turns the anchors into link spans; this overload of fromHtml needs
        // API level 24 or later.
        view.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }
}
