/*
 * Row view for one user: inflates user_view into itself and fills a name, a file and an action
 * text view. The constructor sets the action to an empty string, and the file and action views are
 * set to GONE, so only the name is visible. The setters let an adapter refill a recycled row.
 */
package com.evvitia.miravia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UserView extends LinearLayout
{
    TextView userNameView = null;
    TextView userFileView = null;
    TextView actionView = null;

    public UserView(Context context, String user, String file) 
    {
        super(context);

        init(context, user, file, "");
    }

    private void init(Context context, String user, String file, String action)
    {
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true makes the layout's views children of this LinearLayout, so the
        // findViewById calls below find them.
        layoutInflater.inflate(R.layout.user_view, this, true);

        userNameView = (TextView)findViewById(R.id.txt_user_name);
        userFileView = (TextView)findViewById(R.id.txt_user_file);
        actionView = (TextView)findViewById(R.id.txt_action_file);

        setUser(user);
        setFile(file);
        setAction(action);

        //hide files mut be enable if need
        userFileView.setVisibility(View.GONE);
        actionView.setVisibility(View.GONE);
    }

    public void setUser(String user)
    {
        userNameView.setText(user);
    }
    
    public void setFile(String file)
    {
        userFileView.setText(file);
    }
    
    public void setAction(String action)
    {
        actionView.setText(action);
    }
}
