/*
 * Shows the settings screen inside the shared fragment-holder layout, with a toolbar set as the
 * action bar carrying an up arrow and the preferences title. The up arrow acts as a back press.
 * Each time the activity resumes, it runs a fragment transaction with the container id and a new
 * OptionsFragment.
 */
package com.evvitia.miravia.options;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.evvitia.miravia.ProtectedFragmentsActivity;
import com.evvitia.miravia.R;

public class OptionsActivity extends ProtectedFragmentsActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_holder);
		Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setTitle(getString(R.string.menu_preferences));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean result = true;
		switch(item.getItemId())
		{
			case android.R.id.home:
				onBackPressed();
				break;
			default:
				result = super.onOptionsItemSelected(item);
		}

		return result;
	}

	@Override
	protected void onPostResume()
	{
		super.onPostResume();
		// onPostResume runs after every resume, not only the first, so a new OptionsFragment
		// instance is built each time.
		getSupportFragmentManager().beginTransaction().a(R.id.container, OptionsFragment.newInstance()).b();
	}
}
