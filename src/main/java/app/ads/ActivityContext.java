/*
 * Wraps a context so that the application context is the base, system services come from the
 * context that was passed in, and activity launches go through an activity when one was given.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;

//wraps the application context; system services come from the wrapped context, activities start from the activity if there is one
public final class ActivityContext extends MutableContextWrapper
{
	public Activity   activity;
	public Context   baseContext;
	public Context appContext;

	public ActivityContext(Context baseContext)
	{
		super(baseContext);
		// super needs a base up front; setBaseContext then fills the fields and swaps the base to
		// the application context.
		setBaseContext(baseContext);
	}

    @Override
	public final Object getSystemService(String name)
	{
		return baseContext.getSystemService(name);
	}

	@Override
	public final void setBaseContext(Context baseContext)
	{
		appContext  = baseContext.getApplicationContext();
		activity = (baseContext instanceof Activity) ? (Activity) baseContext : null;
		this.baseContext = baseContext;
		super.setBaseContext(appContext);
	}

	@Override
	public final void startActivity(Intent intent)
	{
		// Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
		if (activity != null) activity.startActivity(intent);
		else { intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); appContext.startActivity(intent); }
	}
}
