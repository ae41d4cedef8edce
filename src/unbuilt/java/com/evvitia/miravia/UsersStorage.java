/*
 * Keeps a table of user info keyed by `who`, where each entry expires five seconds after its last
 * update unless it is refreshed. Callers go through handleCommand, which runs updates, removals
 * and snapshot reads one at a time on this object's monitor. Each update starts a fresh Timer
 * whose task removes the user through the same command path. After that removal it posts message 0
 * to the optional handler so the owner can refresh.
 */
package com.evvitia.miravia;

import android.os.Handler;
import android.text.format.Time;

import com.evvitia.lib_util.Tracer;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class UsersStorage
{
	private ConcurrentHashMap<String, UsersLoggedInAdapter.UserInfo> userInfos;
	private ConcurrentHashMap<String, Timer> timers;
	private Handler handler;

	public UsersStorage()
	{
		userInfos = new ConcurrentHashMap<>();
		timers = new ConcurrentHashMap<>();
	}

	public void setHandler(Handler handler)
	{
		this.handler = handler;
	}

	public int getUserCount()
	{
		return userInfos.size();
	}

	// 0 - update user, 1 - remove user, 2 - get all users
	public synchronized UsersLoggedInAdapter.UserInfo[] handleCommand(int command, String who, UsersLoggedInAdapter.UserInfo info)
	{
		UsersLoggedInAdapter.UserInfo[] result = null;

		// Any command other than 0, 1 or 2 changes nothing and returns null; only command 2
		// returns an array.
		switch(command)
		{
			case 0:
				updateUser(who, info);
				break;
			case 1:
				removeUser(who);
				break;
			case 2:
				result = getAllUsers();
				break;
		}

		return result;
	}

	private void updateUser(String who, UsersLoggedInAdapter.UserInfo info)
	{
		// Every update restarts the timer that removes the user after 5 seconds
		UserUpdateTask task = new UserUpdateTask(who);
		Timer timer = new Timer();
		task.timer = timer;
		timer.schedule(task, 5000);

		// This runs under the handleCommand lock, so the timer found here is still the current
		// one. Cancelling it drops its pending removal and ends its thread before the new timer
		// takes its place.
		if(timers.containsKey(who))
		{
			timers.get(who).cancel();
			timers.replace(who, timer);
		}
		else
			timers.putIfAbsent(who, timer);

		if(userInfos.containsKey(who))
		{
			UsersLoggedInAdapter.UserInfo prevInfo = userInfos.get(who);
			// An empty file or an action containing "-" keeps the stored value. For example, a
			// previous {file "a.txt", action "edit"} merged with {file "", action "-"} stays
			// {"a.txt", "edit"}.
			info.file = info.file.equals("") ? prevInfo.file : info.file;
			info.action = info.action.contains("-") ? prevInfo.action : info.action;
			userInfos.replace(who, info);
		}
		else
		{
			userInfos.putIfAbsent(who, info);
		}

		Time now = new Time(Time.getCurrentTimezone());
		now.setToNow();
		Tracer.logVerbose("user_adapter", now.format("%k:%M:%S") + " == user " + who + " updated");
	}

	private void removeUser(String who)
	{
		userInfos.remove(who);
		Timer removed = timers.remove(who);
		if(removed != null)
			removed.cancel();
	}

	private UsersLoggedInAdapter.UserInfo[] getAllUsers()
	{
		UsersLoggedInAdapter.UserInfo[] users = new UsersLoggedInAdapter.UserInfo[userInfos.size()];
		return userInfos.values().toArray(users);
	}

	class UserUpdateTask extends TimerTask
	{
		private String who;
		private Timer timer;
		public UserUpdateTask(String who)
		{
			this.who = who;
		}

		@Override
		public void run()
		{
			synchronized(UsersStorage.this)
			{
				// This is an identity check. If a later update has replaced this task's timer,
				// this stale run exits without removing the user.
				if(timers.get(who) != timer)
					return;
				// This re-enters the synchronized handleCommand on the lock already held. The
				// removal cancels this very timer, which from inside a running task only makes
				// this run its last.
				UsersStorage.this.handleCommand(1, who, null);
			}
			Time now = new Time(Time.getCurrentTimezone());
			now.setToNow();
			// The handler is notified after the lock is released, and only when one has been set.
			if(handler != null)
				handler.sendEmptyMessage(0);

			Tracer.logVerbose("user_adapter", now.format("%k:%M:%S") + " == user " + who + " removed");
		}
	}
}
