/*
 * Shows the saved board in info mode. The "mode" extra picks view mode 1 for ren, 2 for gun, 3 for
 * kankei and 4 for ji. onWindowFocusChanged passes the view's width to setIsiSize.
 */
package info.velsatec.igo13;

import android.app.Activity;
import android.os.Bundle;

public class InfoActivity extends Activity
	{
	private String mode;
	private GobanView gobanView;
	@Override
	protected void onCreate(Bundle savedInstanceState)
		{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
		gobanView = (GobanView) findViewById(R.id.gobanView2);
		Bundle extras = getIntent().getExtras();
		if (extras != null)
			{
			mode = extras.getString("mode");
			}
		gobanView.restoreGoban();
		// A touch reaches the board only on the person's turn.
		gobanView.setHumanIsiIro();
		gobanView.initRenJiGun();
		gobanView.setDisplayInfoMode(true);
		gobanView.setActivityMode(1);
		if(mode.equals("ren"))
			{
			gobanView.setMode(1);
			}
		else if(mode.equals("gun"))
			{
			gobanView.setMode(2);
			}
		else if(mode.equals("kankei"))
			{
			gobanView.setMode(3);
			}
		else if(mode.equals("ji"))
			{
			gobanView.setMode(4);
			}
		}
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
		{
		super.onWindowFocusChanged(hasFocus);
		// A view's getWidth is 0 before layout, so the width is read on focus change rather than
		// in onCreate.
		int isi_size = gobanView.getWidth();
		gobanView.setIsiSize(isi_size);
		}
	}
