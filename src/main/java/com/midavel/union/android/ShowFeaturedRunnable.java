/*
 * Builds and shows the two-game dialog entirely in code on the UI thread. A vertical layout stacks
 * a title, two clickable game rows, a prompt and a button row, with sizes given in dp and
 * multiplied by screen density. The dialog goes into the static FeaturedGamesDialog.dialog so the
 * row and button listeners can cancel it. After the dialog is shown, one counter is bumped for
 * each shown package.
 */
package com.midavel.union.android;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ShowFeaturedRunnable implements Runnable {

	/**
	 * True when the dialog is shown at app exit: the prompt then asks to download or exit, and the
	 * left button gets UnionApp.exitListener.
	 */
	final boolean exit;
	
	ShowFeaturedRunnable(boolean exit) {
		this.exit = exit;
	}
	
	@Override
	public final void run() {
		Context context = UnionApp.context;
		
		float density = context.getResources().getDisplayMetrics().density;
		
		FeaturedGamesDialog.dialog = new Dialog(context, android.R.style.Theme_Panel);
		FeaturedGamesDialog.dialog.getWindow().setBackgroundDrawableResource(android.R.drawable.dialog_frame);
		
		// Pixel sizes are dp times density, truncated; at density 1.5 the width is 457, the icon
		// 72 and the padding 7.
		int dialogWidth = (int) (density * 305);
		int imageSize = (int) (density * 48);
		int minButtonWidth = (int) (density * 100);
		int padding = (int) (density * 5);

		LinearLayout mainLayout = new LinearLayout(context);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		FeaturedGamesDialog.dialog.addContentView(mainLayout, params);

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
		titleView.setText(Html.fromHtml("<font color='red'><b>Featured Games from Market!</b></font>"));
		titleView.setTextSize(17);
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(padding, padding, padding, padding);
		titleLayout.addView(titleView, params);

		// Reads indexes 0 and 1, so games must hold at least two entries when this runs, which
		// showFeaturedDialog checks before posting.
		for (int i = 0; i < 2; i++) {
			GameInfo game = UnionUpdater.games.get(i);
			
			LinearLayout gameLayout = new LinearLayout(context);
			gamesLayout.addView(gameLayout, new LinearLayout.LayoutParams(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT));

			ImageView iconImage = new ImageView(context);
			iconImage.setImageDrawable(game.icon.drawable);
			
			TextView gameTextView = new TextView(context);
			// The name is underlined and the description goes on the next line.
			gameTextView.setText(Html.fromHtml(String.format("<u>%s</u><br />%s", game.name, game.description)));
			
			params = new LinearLayout.LayoutParams(imageSize, imageSize);
			params.setMargins(padding * 2, padding, padding, padding);
			gameLayout.addView(iconImage, params);

			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(padding, padding, padding, padding);
			gameLayout.addView(gameTextView, params);

			// The listener keeps only the row index and looks the game up when tapped, so it opens
			// whatever game is at that index in the list at that moment.
			gameLayout.setOnClickListener(new FeaturedGameClickListener(i));
		}

		TextView textView = new TextView(context);
		textView.setText(Html.fromHtml(exit ? "<b>Press icon to download or exit?</b>" : "<b>Press icon to download!</b>"));
		textView.setMaxLines(2);
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(padding, padding, padding, padding);
		messageLayout.addView(textView, params);

		Button cancelButton = new Button(context);
		cancelButton.setText(exit ? "Exit" : "Later");
		cancelButton.setMinWidth(minButtonWidth);
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(padding, padding, padding, padding);
		buttonLayout.addView(cancelButton, params);
		
		// In exit mode the cancel button is wired to UnionApp.exitListener instead of simply
		// closing this dialog.
		View.OnClickListener cancelListener = exit ? UnionApp.exitListener : new FeaturedCancelListener();
		cancelButton.setOnClickListener(cancelListener);

		Button moreButton = new Button(context);
		moreButton.setText("More Games!");
		moreButton.setMinWidth(minButtonWidth);
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(padding, padding, padding, padding);
		buttonLayout.addView(moreButton, params);
		
		moreButton.setOnClickListener(UnionApp.moreGamesListener);
		
		UnionApp.showDialog(FeaturedGamesDialog.dialog);
		
		// Counted only after showDialog returns, once per shown package.
		UnionTracker.incrementCounter(UnionUpdater.games.get(0).packageName);
		UnionTracker.incrementCounter(UnionUpdater.games.get(1).packageName);
	}
}
