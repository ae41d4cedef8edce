/*
 * Shows the last error, plus a report built from device or error-report info and the newest app
 * log, and lets the user mail the selected parts. Each checkbox click calls refreshLog. refreshLog
 * copies the checkbox states into fields and starts a new Task. The task shows wait dialog 1,
 * builds the text off the UI thread and passes it to showLogText. showLogText appends the text in
 * chunks and then dismisses that dialog. The seek bar and the scroll view move each other through
 * positions in thousandths, with ignoreScroll stopping the echo. onPause cancels an unfinished
 * load and onResume starts it again.
 */
package com.evvitia.miravia;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.SeekBar;

import com.crashlytics.android.Crashlytics;
import com.evvitia.miravia.dialog.ProgressIdDialog;
import com.evvitia.lib_util.BaseDialog;
import com.evvitia.lib_util.ExceptionsCatcher;
import com.evvitia.lib_util.Tracer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

/**
 * Activity to show log in UI and to send them via e-mail.
 */
public class ReadLogActivity extends ProtectedFragmentsActivity implements GSObservableScrollViewListener
{
	private EditText errorText;
	private EditText logText;
	private Button sendButton;
	private SeekBar	progressBar2;
	private GSObservableScrollView scrollView;

	/**
	 * Static, so shared by all instances. It is set true in onPause and false in onResume, and
	 * showLogText dismisses the wait dialog only while it is false.
	 */
	private static boolean resumed = false;

	private Task loadTask = null;

	//Text shown by chunks 
	private int	chunkIndex = 0;

	private boolean sysLogEnabled = false;
	private boolean appLogEnabled = false;
	private CheckBox sysLogCheck;
	private CheckBox appLogCheck;

	/**
	 * Treats lineNo as thousandths of the text. With 200 lines, lineNo 500 and 20 px lines, d =
	 * 200*500/1000 = 100 lines and y = 2000 px.
	 */
	public static void scrollToLine(EditText logText,  ScrollView scrollView, int lineNo)
	{
		double d = logText.getLineCount() * lineNo / 1000d;
		double y = (int)(logText.getLineHeight() * d);
		Tracer.debug("SCROLLING!!", "bringPointIntoView: lines = " + logText.getLineCount() + " offset = " +  lineNo + " line = " +  d + " y = " + y);
		scrollView.smoothScrollTo(0, (int)y);
	}


	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.read_log);
		bindViews();

		// Attachments are gathered only when a checkbox is on. In every case the activity then
		// sets RESULT_OK and finishes, so with both boxes off the button, labelled send_log_close,
		// just closes.
		sendButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (appLogCheck.isChecked() || sysLogCheck.isChecked())
				{
					ArrayList<Uri> uris = new ArrayList<Uri>();
					String errStr = errorText.getText().toString();

					Intent it = new Intent(Intent.ACTION_SEND_MULTIPLE);
					it.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.error_send_mail_title));
					String[] recipients = new String[]{getString(R.string.report_email)};
					it.putExtra(Intent.EXTRA_EMAIL, recipients);
					// The mail body repeats the error field's current text.
					it.putExtra(Intent.EXTRA_TEXT, "last error: " + errStr + "\n\n\n");
					it.setType("text/plain");
					//log to send
					MiraViaApp app = (MiraViaApp)ReadLogActivity.this.getApplication();

					String logsDir = app.getLogsPath();
					File logsDirFile = new File(logsDir);

					LogUtils.collectLogUris(ReadLogActivity.this, uris, logsDirFile, appLogCheck.isChecked());

					if (sysLogCheck.isChecked())
					{
						String errPath = ExceptionsCatcher.saveErrorLog(errStr);
						uris.add(Uri.parse("file://" + errPath));
					}
					if (ExceptionsCatcher.copyDumpsToExternal() != null && ExceptionsCatcher.copyDumpsToExternal().size() > 0)
					{
						for (Uri uri : ExceptionsCatcher.copyDumpsToExternal())
							uris.add(uri);
					}
					// The chooser starts only when at least one attachment was found; otherwise
					// the click just finishes the activity.
					if (uris.size() > 0)
					{
						it.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
						try
						{
							it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						}
						catch (Exception ex)
						{
							Crashlytics.logException(ex);
						}
						startActivity(Intent.createChooser(it, getString(R.string.error_send_dialog_send_mail)));
					}
				}

				ReadLogActivity.this.setResult(RESULT_OK);
				ReadLogActivity.this.finish();
			}
		});

		refreshLog();
	}

	/**
	 * Picks the .log file in the logs directory with the latest lastModified; on a tie the first
	 * one seen is kept. It reads that file line by line, turning carriage returns into spaces. It
	 * runs from Task.doInBackground, which is why the send button is disabled through
	 * runOnUiThread.
	 */
	private String readLatestLog()
	{
		String result = "";
		File logFile = null;
		MiraViaApp app = (MiraViaApp)getApplication();
		String logsPath = app.getLogsPath();
		File rootDir = new File(logsPath);
		File[] subFiles = rootDir.listFiles();
		if (subFiles != null && subFiles.length != 0)
		{
			for (File currFile : subFiles)
			{
				if (currFile.getName().endsWith(".log") && (logFile == null || logFile.lastModified() < currFile.lastModified()))
					logFile = currFile;
			}
		}
		if (logFile != null)
		{
			try
			{
				BufferedReader br = new BufferedReader(new FileReader(logFile));
				String line;
				while ((line = br.readLine()) !=  null)
					result += line.replace('\r',' ') + "\n";
				br.close();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Crashlytics.logException(e);
			}
		}
		else
			result = "";
		// No .log file, an empty one, or a failure before any line was read all end here with the
		// no_logs text.
		if (result.length() == 0)
		{
			result = getString(R.string.no_logs);
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					sendButton.setEnabled(false);
				}
			});
		}
		return (result);
	}


	private void bindViews()
	{
		errorText = (EditText)findViewById(R.id.txt_lerror);
		logText = (EditText)findViewById(R.id.txt_flog);
		sendButton = (Button)findViewById(R.id.btn_sndlog);
		progressBar2 = (SeekBar)findViewById(R.id.sb_log_progress);
		scrollView = (GSObservableScrollView) findViewById(R.id.scr_view);
		scrollView.setScrollViewListener(this);

		// Set text asearlier as it possible
		String errMsg = MiraVia.getLastErrorString();
		if (errMsg.length() == 0)
			errMsg = getString(R.string.no_last_error);

		errorText.setText(errMsg);

		appLogCheck = ((CheckBox)findViewById(R.id.cb_AppLog));
		appLogCheck.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				refreshLog();
			}
		});
		// setChecked does not fire the click listener, so no load starts here; onCreate calls
		// refreshLog once after binding.
		appLogCheck.setChecked(true);

		sysLogCheck = ((CheckBox)findViewById(R.id.cb_SysLog));
		sysLogCheck.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				refreshLog();
			}
		});

		if (progressBar2 != null)
		{
			progressBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
			{

				@Override
				public void onStopTrackingTouch(SeekBar seekBar)
				{
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar)
				{
				}

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
				{
					// ignoreScroll is true only while onScrollChanged sets the progress itself, so
					// that update does not scroll the view back.
					if (!ignoreScroll)
						scrollToLine(logText, scrollView, progress);
				}
			});
		}
	}

	private void refreshLog()
	{
		logText.clearComposingText();

		// Copied into fields because Task reads them on its background thread.
		sysLogEnabled = sysLogCheck.isChecked();
		appLogEnabled = appLogCheck.isChecked();
		if (sysLogEnabled || appLogEnabled)
			sendButton.setText(R.string.send_log);
		else
			sendButton.setText(R.string.send_log_close);
		// A new Task is made on every refresh, since an AsyncTask instance can be executed only
		// once.
		loadTask = new Task();
		loadTask.execute();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		resumed = false;
		// A load cancelled by onPause starts again, so its wait dialog is closed by a finished run.
		if (loadTask != null && loadTask.isCancelled())
			refreshLog();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause()
	{
		if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED)
		{
			// Stops a load still in progress when the activity pauses; onResume starts it again.
			loadTask.cancel(true);
		}
		resumed = true;
		super.onPause();
	}

	/**
	 * Scrolling progress related variables and methods.
	 */
	private double scrollAccumulator = 0f;
	private boolean ignoreScroll = false;

	@Override
	public void onScrollChanged(GSObservableScrollView scrollView,
								int x, int y,
								int oldx, int oldy)
	{
		// A change of scroll direction throws away the distance built up in the other direction.
		if (y - oldy > 0 && scrollAccumulator < 0)
			scrollAccumulator = 0f;
		if (y - oldy < 0 && scrollAccumulator > 0)
			scrollAccumulator = 0f;
		// The pixel change is turned into lines with int division, so each step adds whole lines
		// only.
		scrollAccumulator += ((y - oldy) / logText.getLineHeight());
		// The seek bar updates only after about 1/500 of the text has scrolled; with 1000 lines
		// the threshold is 2 lines.
		if (Math.abs(scrollAccumulator) >= (logText.getLineCount() / 500.))
		{
			scrollAccumulator = 0;
			// Progress is the top line, in thousandths, over the scrollable lines. With y = 4000,
			// 20 px lines, 1000 lines and a 400 px view: 200*1000 / (1000 - 20) ≈ 204.
			double d = y / logText.getLineHeight() * 1000d;
			double progress = logText.getLineCount() - this.scrollView.getHeight() / logText.getLineHeight();
			progress = d / progress;
			ignoreScroll = true;
			progressBar2.setProgress((int)progress);
			ignoreScroll = false;
		}
	}

	/**
	 * Id 1 is the wait dialog opened by Task.onPreExecute and dismissed by tag in showLogText;
	 * other ids fall back to the base class, which returns null.
	 */
	@Override
	public BaseDialog createDialog(int id)
	{
		BaseDialog dlg = null;
		switch (id)
		{
			case 1:
				dlg = ProgressIdDialog.newInstance(null);
				break;
			default:
				dlg = super.createDialog(id);
				break;
		}
		return (dlg);

	}

	/**
	 * Shows big portions of text by chunks.
	 */
	private void showLogText(String logText)
	{
		final CharSequence csLogText = logText;
		final CharSequence content = csLogText;
		this.chunkIndex = 0;
		this.logText.setText("");
		// Ten chunks of length/10 characters, or one chunk when the text is shorter than 10. For
		// example, 25 characters give chunks of 2 and 13 appends, and empty text goes straight to
		// the final branch.
		int chunkSize = logText.length()/10 == 0 ? logText.length() : logText.length()/10;
		final int chunkLength = chunkSize;
		// Created on the UI thread, since showLogText is called from onPostExecute, so every
		// posted step runs there.
		final Handler handler = new Handler();
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if (ReadLogActivity.this.chunkIndex * chunkLength < content.length())
				{
					ReadLogActivity.this.logText.append(content.subSequence(
							ReadLogActivity.this.chunkIndex * chunkLength,
							Math.min(ReadLogActivity.this.chunkIndex * chunkLength + chunkLength, content.length())));
					ReadLogActivity.this.chunkIndex++;
					// Posting each next chunk lets the UI thread draw and handle input between
					// appends.
					handler.post(this);
				}
				else
				{
					ReadLogActivity.this.logText.setSelection(0);
					ReadLogActivity.this.logText.setVisibility(View.VISIBLE);

					try
					{
						DialogFragment wait = (DialogFragment)getSupportFragmentManager().a(ProgressIdDialog.TAG);
						// Dismissed only when the activity is not paused.
						if (wait != null && !resumed)
							wait.dismiss();

					}
					catch (IllegalArgumentException e)
					{
					}
					scrollToLine(ReadLogActivity.this.logText, ReadLogActivity.this.scrollView, 0);
				}
			}
		});
	}

	/**
	 * onPreExecute and onPostExecute run on the UI thread and bracket the background load with the
	 * wait dialog and the chunked display.
	 */
	class Task extends AsyncTask<Void, String, String>
	{
		private String result = "";

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			ReadLogActivity.this.showUiDialog(1);
		}

		@Override
		protected void onProgressUpdate(String... values)
		{
			super.onProgressUpdate(values);
		}

		@Override
		protected String doInBackground(Void... params)
		{
			StringBuilder reportBuilder = new StringBuilder();
			publishProgress("");
			// A load cancelled by this point returns empty text.
			if (isCancelled())
			{
				return "";
			}
			// With the system box on, the report starts with the error report for the last error;
			// otherwise it starts with device info only. The newest app log follows when its box
			// is on.
			if (sysLogEnabled)
			{
				reportBuilder.append(ExceptionsCatcher.buildErrorReport(MiraVia.getLastErrorString()));
			}
			else
			{
				reportBuilder.append(ExceptionsCatcher.getDeviceInfo());
			}
			if (appLogEnabled)
				reportBuilder.append(readLatestLog());

			result = reportBuilder.toString();

			publishProgress("All done");
			return (result);
		}

		@Override
		protected void onPostExecute(String result)
		{
			// Not called for a cancelled task, since AsyncTask calls onCancelled instead, so a
			// cancelled load shows nothing until onResume restarts it.
			super.onPostExecute(result);
			showLogText(result);
		}

	}


}
