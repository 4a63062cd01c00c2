/*
 * Builds and shows the one-game dialog on the UI thread, using the first game in
 * UnionUpdater.games. It stacks the game name, its promo image, the description with a prompt, and
 * three buttons: Later or Exit, Get it!, and More Games!. Sizes are dp times density, truncated to
 * pixels. The dialog is kept in the static SingleGameDialog.dialog, which the cancel and download
 * listeners close, and one counter is bumped for the game after showing.
 */
package com.midavel.union.android;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ShowSingleGameRunnable implements Runnable {

	/**
	 * True at app exit: the prompt offers to exit and the first button uses UnionApp.exitListener.
	 */
	final boolean exit;
	
	ShowSingleGameRunnable(boolean exit) {
		this.exit = exit;
	}

	@Override
	public final void run() {
		GameInfo game = UnionUpdater.games.get(0);

		Context context = UnionApp.context;
		
		float density = context.getResources().getDisplayMetrics().density;
		
		SingleGameDialog.dialog = new Dialog(context, android.R.style.Theme_Panel);
		SingleGameDialog.dialog.getWindow().setBackgroundDrawableResource(android.R.drawable.dialog_frame);
		
		// At density 2 the promo area is 360 by 240 pixels, the buttons are at least 140 and 190
		// wide, and the padding is 6.
		int promoImageWidth = (int) (density * 180);
		int promoImageHeight = (int) (density * 120);
		int minCancelButtonWidth = (int) (density * 70);
		int minMoreButtonWidth = (int) (density * 95);
		int padding = (int) (density * 3);

		LinearLayout mainLayout = new LinearLayout(context);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		// The whole content is fixed at 305 dp wide, unlike the featured dialog, whose content
		// wraps.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (305 * density),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		SingleGameDialog.dialog.addContentView(mainLayout, params);

		LinearLayout titleLayout = new LinearLayout(context);
		LinearLayout gamesLayout = new LinearLayout(context);
		LinearLayout messageLayout = new LinearLayout(context);
		LinearLayout buttonLayout = new LinearLayout(context);

		gamesLayout.setOrientation(LinearLayout.VERTICAL);
		titleLayout.setGravity(Gravity.CENTER);
		gamesLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		messageLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		buttonLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		
		mainLayout.addView(titleLayout);
		mainLayout.addView(gamesLayout);
		mainLayout.addView(messageLayout);
		mainLayout.addView(buttonLayout);

		TextView titleView = new TextView(context);
		titleView.setText(Html.fromHtml(String.format("<font color='red'><b>%s</b></font>", game.name)));
		titleView.setTextSize(17);
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(padding, padding, padding, padding);
		titleLayout.addView(titleView, params);

		// Runs exactly once. The promo image is drawn as the layout background, stretched to the
		// fixed promo size, and the area stays without a background if the image did not load.
		for (int i = 0; i <= 0; i++) {
			LinearLayout gameLayout = new LinearLayout(context);
			gameLayout.setBackgroundDrawable(game.promoImage.drawable);

			gamesLayout.addView(gameLayout, new LinearLayout.LayoutParams(promoImageWidth, promoImageHeight));
		}

		TextView textView = new TextView(context);
		// The description is bold and followed by a fixed line; at most three lines are shown.
		textView.setText(Html.fromHtml(String.format(exit ? "<b>%s</b><br />Get this amazing free game or exit?" :
			"<b>%s</b><br />Get this amazing free game now!", game.description)));
		textView.setMaxLines(3);
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(padding, padding, padding, padding);
		messageLayout.addView(textView, params);

		Button cancelButton = new Button(context);
		cancelButton.setText(exit ? "Exit" : "Later");
		cancelButton.setMinWidth(minCancelButtonWidth);
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(padding, padding, padding, padding);
		buttonLayout.addView(cancelButton, params);
		
		View.OnClickListener cancelListener = exit ? UnionApp.exitListener : new SingleGameCancelListener();
		cancelButton.setOnClickListener(cancelListener);

		Button getButton = new Button(context);
		getButton.setText("Get it!");
		getButton.setMinWidth(minMoreButtonWidth);
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(5, 5, 5, 5);
		buttonLayout.addView(getButton, params);

		// One listener instance serves both the Get it! button and taps on the promo area.
		View.OnClickListener getListener = new SingleGameDownloadListener();
		getButton.setOnClickListener(getListener);
		
		Button moreButton = new Button(context);
		moreButton.setText("More Games!");
		moreButton.setMinWidth(minMoreButtonWidth);
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(padding, padding, padding, padding);
		buttonLayout.addView(moreButton, params);
		
		moreButton.setOnClickListener(UnionApp.moreGamesListener);
		
		// Focus goes to Get it!, so a key press picks the download by default.
		getButton.requestFocus();
		gamesLayout.setOnClickListener(getListener);
		
		UnionApp.showDialog(SingleGameDialog.dialog);
		
		// Records a count for the single shown package once the dialog is up.
		UnionTracker.incrementCounter(game.packageName);
	}
}
