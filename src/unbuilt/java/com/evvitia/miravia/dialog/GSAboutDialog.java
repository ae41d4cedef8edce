/*
 * Shows the About box: it inflates the about_dialog layout into a BaseDialog and fills its text
 * views with the app version, Android version, build date and library version from MiraViaApp. Two
 * link texts are parsed as HTML and made tappable. The back key and outside touches can't cancel
 * it, so OK is the only way to dismiss it.
 */
package com.evvitia.miravia.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvitia.miravia.MiraViaApp;
import com.evvitia.miravia.R;
import com.evvitia.lib_util.BaseDialog;

public class GSAboutDialog extends BaseDialog
{
	private TextView marketVersionView;
	private TextView androidVersionView;
	private TextView buildDateView;
	private TextView learnMoreView;
	private TextView siblibVersionView;
	private TextView playMarketView;

	public static GSAboutDialog newInstance(Bundle args)
	{
		GSAboutDialog instance = new GSAboutDialog();
		instance.setArguments(args);
		return instance;
	}

	public GSAboutDialog()
	{
		setCancelable(false);
	}

	@Override
	public String getDialogName()
	{
		return "com.evvitia.miravia.gs_about_dialog";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The base view is what gets returned. The inflated content is handed over through
		// setContentView, so the lookups below search content, not view.
		final View view = super.onCreateView(inflater, container, savedInstanceState);

		View content = View.inflate(getActivity(), R.layout.about_dialog, null);
		setTitle(R.string.about_caption);
		setIcon(R.drawable.app_logo);
		setContentView(content);
		marketVersionView = (TextView)content.findViewById(R.id.tv_market_version);
		siblibVersionView = (TextView)content.findViewById(R.id.tv_siblib_version);
		buildDateView = (TextView)content.findViewById(R.id.tv_build_date);
		androidVersionView = (TextView)content.findViewById(R.id.tv_android_version);
		learnMoreView = (TextView)content.findViewById(R.id.learn_more);
		playMarketView = (TextView)content.findViewById(R.id.play_market);
		// Each lookup above must succeed, because every view is used here without a null check.
		marketVersionView.setText(MiraViaApp.getAppVersion());
		androidVersionView.setText(MiraViaApp.getAndroidVersion());
		buildDateView.setText(MiraViaApp.getBuildDateTime());
		siblibVersionView.setText(MiraViaApp.getLibVersion());

		learnMoreView.setText(Html.fromHtml(getActivity().getString(R.string.learn_more)));
		// Without LinkMovementMethod, the spans from Html.fromHtml would look like links, but
		// tapping them would not open anything.
		learnMoreView.setMovementMethod(LinkMovementMethod.getInstance());
		learnMoreView.setLinksClickable(true);

		playMarketView.setText(Html.fromHtml(getActivity().getString(R.string.google_play_link)));
		playMarketView.setMovementMethod(LinkMovementMethod.getInstance());
		playMarketView.setLinksClickable(true);

		setPositiveButton(R.string.ok, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
			}
		});

		return view;
	}

}
