package com.evvitia.miravia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter for GS users.
 */
public class UsersLoggedInAdapter extends BaseAdapter
{
	/**
	 * The users.
	 */
	private UserInfo[] users;

	/**
	 * <p>Sets the users.</p>
	 * @param users array of users to show
	 */
	public void setUsers(UserInfo[] users)
	{
		// Keeps the given array itself. notifyDataSetChanged makes the list redraw.
		this.users = users;
		notifyDataSetChanged();
	}
	
	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	public int getCount()
	{
		return users == null ? 0 : users.length;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	public Object getItem(int position)
	{
		// Expects users to be set and position below getCount.
		return users[position];
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	public long getItemId(int position)
	{
		// The id is the position, so ids do not stay attached to a user across setUsers.
		return position;
	}

	/**
	 * Returns UserView holder.
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	public View getView(int position, View convertView, ViewGroup parent)
	{
		UserView uv;
		 // A new view gets name and file but no action. A recycled view also gets the action. Out
		 // of range, a new view is blank, while a recycled view keeps its old text.
		 if (convertView == null)
		 {
			 // create new UserView instance
			 if (users != null && users.length > position)
			 {
				 uv = new UserView(parent.getContext(), users[position].name, users[position].file);
			 }
			 else
			 {
				 uv = new UserView(parent.getContext(), "", "");
			 }
		 }
		 else 
		 {
			 //recycle existing view
			 uv = (UserView)convertView; 
			 if (users != null && users.length > position)
			 {
				 uv.setUser(users[position].name);
				 uv.setFile(users[position].file);
				 uv.setAction(users[position].action);				 
			 }
        }
        return uv;
	}
	
	/**
	 * Holder class for users info
	 */
	public class UserInfo
	{
		/**
		 * Instantiates a new UserInfo.
		 *
		 * @param name the user name
		 * @param file file user is working on 
		 * @param action current user action 
		 */
		public UserInfo(String name, String file, String action )
		{
			// Inner non-static class, so constructing it needs an adapter instance.
			this.name = name;
			this.file = file;
			this.action = action;
		}
		String name;
		String file;
		String action;
	}
}
