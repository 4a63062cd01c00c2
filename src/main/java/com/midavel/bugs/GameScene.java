/*
 * Runs a play session on one stage. show resets the dialogs and calls restart, which loads the
 * mode's best score and starts level 1. Each frame, update spawns fishes and items, counts time
 * down and checks for a win or a loss, and render draws the finger trail and the closed loop.
 * Touch events feed addTouchPoint, which finds where the trail crosses itself, cuts out the loop
 * and merges the caught fishes of one type for points. Item callbacks and the listener classes
 * share fields such as gameState, currentItem and item states.
 */
package com.midavel.bugs;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLES20;

import com.midavel.ag.Engine;
import com.midavel.ag.graphics.GL;
import com.midavel.ag.graphics.Mesh;
import com.midavel.ag.graphics.VertexAttribute;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.math.MathUtils;
import com.midavel.ag.math.Vector2;
import com.midavel.ag.scene.actors.Action;
import com.midavel.ag.scene.actors.ActionCompletedListener;
import com.midavel.ag.scene.actors.Actor;
import com.midavel.ag.scene.actors.Group;
import com.midavel.ag.scene.actors.Stage;
import com.midavel.ag.scene.actors.actions.FadeIn;
import com.midavel.ag.scene.actors.actions.FadeOut;
import com.midavel.ag.scene.actors.actions.MoveTo;
import com.midavel.ag.scene.actors.actions.Parallel;
import com.midavel.ag.scene.actors.actions.ScaleTo;
import com.midavel.ag.scene.actors.actions.Sequence;
import com.midavel.ag.scene.actors.actions.Show;
import com.midavel.ag.scene.actors.widgets.Button;
import com.midavel.ag.scene.actors.widgets.Image;
import com.midavel.ag.utils.Pool;

import java.util.ArrayList;
import java.util.List;

/**
 * Play screen: the player draws a loop with a finger, and fishes of one type inside it merge.
 * gameState is 2 while playing, 1 while the pause dialog is up, and 3 after the round is won or
 * lost.
 */
public class GameScene extends BaseScreen {

	/**
	 * Points for merging 2, 3, 4, and 5 or more fishes, indexed by min(count, 5) - 2.
	 */
	private static final int[] COMBO_POINTS = {20, 50, 70, 100};
	/**
	 * Preference keys for the best score, indexed by GameState.mode.
	 */
	private static final String[] BEST_SCORE_KEYS = {
		"KEY_BEST_SCORE_ADVT", "KEY_BEST_SCORE_ARCADE", "KEY_BEST_SCORE_HAPPY"
	};
	/**
	 * While true, positive points go to bonusScore instead of score; startBonusTimer sets it and
	 * endBonusTimer clears it.
	 */
	boolean bonusActive;
	/**
	 * While true, the countdown stops and FishActor.speedScale is 0.3; freezeTimer counts the 10 s
	 * down.
	 */
	boolean freezeActive;
	float freezeTimer;
	/**
	 * The single active item, or null; a new one is polled only while this is null, and its state
	 * drives removal (2) and release (5) in update.
	 */
	FallingItem currentItem;
	boolean newBestScore;
	/**
	 * True while the last-time sound plays, from when timeLeft drops below 10 s.
	 */
	boolean lowTimeWarning;
	/**
	 * Set each round from GameState; chooses three fish types instead of two for spawning.
	 */
	boolean threeFishMode;
	int gameState;
	/**
	 * Number of floats in points, two per trail vertex.
	 */
	int pointCount;
	/**
	 * Floats used in linePoints, the closed loop cut from the trail; reset only in touchDown.
	 */
	int linePointCount;
	boolean drawing;
	boolean shapeClosed;
	float intersectX;
	float intersectY;
	/**
	 * Fade value of the drawn loop: 1 when a loop closes, lowered by frame time in render.
	 */
	float trailTime;
	int score;
	int bestScore;
	int bonusScore;
	float bonusTimer;
	ActionCompletedListener startListener = new StartListener(this);
	ActionCompletedListener freezeListener = new FreezeListener(this);
	ActionCompletedListener bonusListener = new BonusListener(this);
	Vector2 touchPoint = new Vector2();
	Stage stage;
	Pool fishPool;
	Group powerGroup;
	Group fishes;
	/**
	 * Bugs-bomb fishes stay here, outside loop and win checks, until releaseFishes moves them into
	 * fishes.
	 */
	Group spawnedFishes;
	ScorePanel levelBanner;
	GameOverScreen failScreen;
	LevelCompleteDialog levelCompleteDialog;
	WinScreen winScreen;
	FeedbackDialog feedbackDialog;
	PauseScreen pauseScreen;
	/**
	 * show iterates these to clear actions, reset scale and remove each dialog.
	 */
	Actor[] panels;
	ScoreLabel scoreLabel;
	TimerLabel timerLabel;
	ScorePopup bonusPanel;
	Image freezeIcon;
	Image freezeBackground;
	Image bonusIcon;
	LoseEffect overlay;
	DoubleItem doubleItem;
	SlowItem slowItem;
	TimeItem timeItem;
	BombScoreItem scoreBomb;
	BombBugsItem bugsBomb;
	BombDeadItem deadBomb;
	/**
	 * Position in this array is the index GameState.pollEvent returns.
	 */
	FallingItem[] items;
	Button pauseButton;
	/**
	 * Fishes inside the last closed loop, cleared and refilled for each loop.
	 */
	List caughtFishes;
	Mesh lineMesh;
	/**
	 * 600 floats hold 300 trail vertices; addTouchPoint wraps pointCount to 0 when full.
	 */
	float[] points;
	float[] linePoints;
	PolygonHitTester loopHitTester;

	public GameScene(Game game) {
		super(game);
		this.stage = new Stage(game.width, game.height);
		this.setBackground(Assets.game_background);
		this.fishPool = new UnitPool(this, game);
		this.powerGroup = new Group();
		this.fishes = new Group();
		this.spawnedFishes = new Group();
		this.levelBanner = new ScorePanel(game);
		this.failScreen = new GameOverScreen(game);
		this.levelCompleteDialog = new LevelCompleteDialog(game);
		this.winScreen = new WinScreen(game);
		this.feedbackDialog = new FeedbackDialog(game);
		this.pauseScreen = new PauseScreen(game);
		this.panels = new Actor[] {levelBanner, failScreen, levelCompleteDialog, winScreen,
				feedbackDialog, pauseScreen};
		// Centring the origin makes the pop-in ScaleTo in endRound grow the dialog about its
		// middle.
		this.levelCompleteDialog.originX = (0.5F * this.levelCompleteDialog.width);
		this.levelCompleteDialog.originY = (0.5F * this.levelCompleteDialog.height);
		this.winScreen.originX = (0.5F * this.winScreen.width);
		this.winScreen.originY = (0.5F * this.winScreen.height);
		this.scoreLabel = new ScoreLabel();
		this.scoreLabel.x = 10.0F;
		// scoreLabel.x doubles as the top margin here: y = height - 30 - 10.
		this.scoreLabel.y = (game.height - 30.0F - this.scoreLabel.x);
		this.timerLabel = new TimerLabel();
		// Right-aligned 115 px from the screen edge, on the score label's row.
		this.timerLabel.x = (-115.0F + game.width);
		this.timerLabel.y = this.scoreLabel.y;
		this.bonusPanel = new ScorePopup(game);
		this.freezeIcon = new Image(Assets.time_freeze);
		this.freezeIcon.y = (game.height - this.freezeIcon.height);
		this.freezeBackground = new Image(Assets.freeze_bg);
		this.bonusIcon = new Image(Assets.time_bonus);
		this.bonusIcon.x = (-this.bonusIcon.width - 50.0F + game.width);
		this.freezeBackground.width = game.width;
		this.freezeBackground.height = game.height;
		this.overlay = new LoseEffect(game);
		this.doubleItem = new DoubleItem(game);
		this.slowItem = new SlowItem(game);
		this.timeItem = new TimeItem(game);
		this.scoreBomb = new BombScoreItem(game);
		this.bugsBomb = new BombBugsItem(game);
		this.deadBomb = new BombDeadItem(game);
		this.items = new FallingItem[] {doubleItem, slowItem, timeItem, scoreBomb, bugsBomb, deadBomb};
		this.pauseButton = new TouchForwardButton(Assets.btn_paused);
		this.pauseButton.x = (0.5F * game.width - 0.5F * this.pauseButton.width);
		this.pauseButton.y = (game.height - this.pauseButton.height);
		this.pauseButton.clickListener = new ResumeListener(this);
		// Actors are added back to front: fishes under items, HUD over them, dialogs on top.
		this.stage.addActor(this.fishes);
		this.stage.addActor(this.powerGroup);
		this.stage.addActor(this.spawnedFishes);
		this.stage.addActor(this.scoreLabel);
		this.stage.addActor(this.timerLabel);
		this.stage.addActor(this.pauseButton);
		this.stage.addActor(this.levelBanner);
		this.stage.addActor(this.levelCompleteDialog);
		this.stage.addActor(this.winScreen);
		this.stage.addActor(this.failScreen);
		this.stage.addActor(this.feedbackDialog);
		this.stage.addActor(this.pauseScreen);
		this.caughtFishes = new ArrayList(32);
		this.lineMesh = new Mesh(300 * 3, 900 * 3,
				new VertexAttribute[]{new VertexAttribute(0, 2, "a_position")});
		this.points = new float[600];
		this.linePoints = new float[600];
		// Shares lineMesh; used through contains for point-in-loop tests and through draw to fill
		// the loop.
		this.loopHitTester = new PolygonHitTester(this.lineMesh);
	}

	/**
	 * Every time the screen is shown, stops, rescales and removes each dialog, then restarts from
	 * level 1, so no dialog state carries over.
	 */
	@Override
	public final void show() {
		super.show();
		int count = panels.length;
		for (int index = 0; index < count; index++) {
			Actor panel = panels[index];
			panel.clearActions();
			panel.scaleX = 1.0F;
			panel.scaleY = 1.0F;
			panel.remove();
		}
		this.restart();
	}

	/**
	 * Pausing the app also reports the game as stopped to the activity.
	 */
	@Override
	public final void pause() {
		super.pause();
		this.activity.onGameStopped();
	}

	/**
	 * During a bonus, positive points collect in bonusScore and are later doubled; negative points
	 * always hit score. score is clamped at 0, so a -50 bomb at 30 points leaves 0. A new best is
	 * written to the mode's preference key at once and flagged for the end dialogs.
	 */
	private void addScore(int points) {
		if ((bonusActive) && (points > 0)) {
			this.bonusScore += points;
			this.bonusPanel.setScore(bonusScore);
		} else {
			this.score += points;
			if (this.score < 0) {
				this.score = 0;
			}
			this.scoreLabel.setValue(this.score);
			if (this.bestScore < this.score) {
				this.bestScore = this.score;
				this.game.prefs
						.putInt(BEST_SCORE_KEYS[GameState.mode], this.bestScore);
				this.newBestScore = true;
			}
		}
	}

	/**
	 * Starts GameState.level in state 2, resets GameState, clears fishes and any item, and then
	 * spawns getFishCount fishes.
	 */
	private void startRound() {
		activity.onGameStarted();
		this.gameState = 2;
		this.levelBanner.mainImage = Assets.level;
		this.levelBanner.sideImage = (TextureRegion) Assets.num.get(GameState.level);
		this.levelBanner.color.a = 1.0F;
		// Only adventure mode shows the banner; after its 2 s fade, StartListener marks it for
		// removal.
		if (GameState.isAdventure()) {
			this.stage.addActor(this.levelBanner);
			Action fadeOut = FadeOut.obtain(2.0F);
			fadeOut.setCompletionListener(this.startListener);
			this.levelBanner.action(fadeOut);
		}
		GameState.reset();
		this.threeFishMode = GameState.hasThreeFishTypes();
		this.scoreLabel.setValue(this.score);
		this.newBestScore = false;
		this.lowTimeWarning = false;
		this.fishes.clear();
		if (this.currentItem != null) {
			this.releaseCurrentActor();
		}
		int fishCount = GameState.getFishCount();
		for (int index = 0; index < fishCount; index++) {
			// Types rotate, so with two types and 5 fishes they are 0, 1, 0, 1, 0.
			int fishType = index % (this.threeFishMode ? 3 : 2);
			FishActor fish = (FishActor) this.fishPool.obtain();
			fish.spawn();
			fish.selectFish(fishType);
			this.fishes.addActor(fish);
		}
	}

	/**
	 * onHide runs before removal, and nulling currentItem lets update poll a new item.
	 */
	private void releaseCurrentActor() {
		this.currentItem.onHide();
		this.currentItem.remove();
		this.currentItem = null;
	}

	/**
	 * Acts only while paused (state 1), so extra calls do nothing.
	 */
	public final void resumeFromPause() {
		if (this.gameState == 1) {
			this.stage.removeActor(this.pauseScreen);
			this.gameState = 2;
		}
	}

	/**
	 * Ends the bonus and freeze only when an item is on screen, releases that item, and silences
	 * the warning sound before the base hide.
	 */
	@Override
	public final void hide() {
		if (this.currentItem != null) {
			this.stopTimers();
			this.releaseCurrentActor();
		}
		this.stopWarningSound();
		super.hide();
	}

	private void stopWarningSound() {
		if (this.lowTimeWarning) {
			SoundManager.stopMusic(SoundManager.lastTimeSound);
		}
	}

	/**
	 * Fresh game: level 1, score 0 and the stored best for the current mode.
	 */
	public final void restart() {
		GameState.level = 1;
		this.score = 0;
		this.bestScore = this.game.prefs
				.getInt(BEST_SCORE_KEYS[GameState.mode]);
		this.startRound();
	}

	/**
	 * Keeps score and best score and moves to the next level.
	 */
	public final void nextRound() {
		GameState.level += 1;
		this.startRound();
	}

	/**
	 * Win path. State 3 stops update's game logic, and level achievements are checked against the
	 * score before the time bonus is added.
	 */
	private void endRound() {
		this.gameState = 3;
		AchievementUnlocker.unlockLevelAchievements(this.score);
		this.stopTimers();
		this.stopWarningSound();
		this.activity.onGameStopped();
		SoundManager.playEffect(SoundManager.winSound);
		// Added after stopTimers has cleared bonusActive, so the time bonus reaches score instead
		// of bonusScore.
		int timeBonus = GameState.getTimeTenths();
		this.addScore(timeBonus);
		Actor dialog;
		if (GameState.isLastLevel()) {
			this.winScreen.showScore(this.score, this.bestScore,
					this.newBestScore);
			dialog = this.winScreen;
		} else {
			this.levelCompleteDialog.showScores(timeBonus, this.score);
			dialog = this.levelCompleteDialog;
		}
		// Starts at 0.1 scale, overshoots to 1.3 in 0.35 s, then settles to 1 in 0.15 s.
		dialog.scaleX = 0.1F;
		dialog.scaleY = 0.1F;
		Action popIn = Sequence.obtain(ScaleTo.obtain(1.3F, 1.3F, 0.35F),
				ScaleTo.obtain(1.0F, 1.0F, 0.15F));
		dialog.action(popIn);
		this.stage.addActor(dialog);
		// Above 20 points, the apprater play count is incremented unless key_neverShow is set;
		// checkRating runs either way.
		if (this.score > 20) {
			SharedPreferences preferences = this.activity
					.getSharedPreferences("apprater", Context.MODE_PRIVATE);
			if (!preferences.getBoolean("key_neverShow", false)) {
				SharedPreferences.Editor editor = preferences.edit();
				editor.putLong("key_playCount",
						1L + preferences.getLong("key_playCount", 0L));
				editor.commit();
			}
			this.activity.checkRating();
		}
	}

	public final void showHelp() {
		this.stage.addActor(this.feedbackDialog);
	}

	/**
	 * The stage is always drawn, but the trail and loop are drawn only in state 2. The trail is
	 * drawn twice, a 7 px purple strip under a 3 px white one, which gives an outlined line.
	 */
	@Override
	public final void render() {
		this.stage.draw();
		if (this.gameState == 2) {
			this.batch.begin();
			GL gl = Engine.gl;
			gl.enable(GLES20.GL_BLEND);
			gl.blendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			if (this.drawing) {
				this.lineMesh.setVertices(this.points, this.pointCount);
				gl.lineWidth(7.0F);
				gl.setColor(0.82F, 0.0F, 1.0F);
				// Each vertex takes two floats, hence pointCount / 2.
				this.lineMesh.render(GLES20.GL_LINE_STRIP, this.pointCount / 2);
				gl.lineWidth(3.0F);
				gl.setColor(1.0F, 1.0F, 1.0F);
				this.lineMesh.render(GLES20.GL_LINE_STRIP, this.pointCount / 2);
			}
			// The loop's fill alpha follows trailTime, starting at 0.7 when the loop closes and
			// dropping by each frame's time.
			if (this.shapeClosed && this.compute(this.trailTime, 0.0F)) {
				gl.setColor(0.82F, 0.0F, 0.7F * this.trailTime);
				this.loopHitTester.draw();
				this.trailTime -= Engine.graphics.getDeltaTime();
			}
			gl.setColor(1.0F, 1.0F, 1.0F);
			this.batch.end();
		}
	}

	/**
	 * Does nothing while paused (state 1). In state 3 the stage still acts and items are still
	 * handled, but timer and win checks stop.
	 */
	@Override
	public final void update(float delta) {
		if (this.gameState != 1) {
			if (currentItem != null) {
				// State 2 takes the item off the stage and marks it 3, so that happens only once;
				// state 5 releases it so a new item can be polled.
				if (currentItem.state == 2) {
					currentItem.remove();
					currentItem.state = 3;
				} else if (currentItem.state == 5) {
					releaseCurrentActor();
				}
			}
			// Tops up with one fish of each type, each placed 70 px outside a random corner.
			if (GameState.needsMoreFishes(this.fishes.getActors().size())) {
				int fishTypes = this.threeFishMode ? 3 : 2;
				for (int index = 0; index < fishTypes; index++) {
					FishActor fish = (FishActor) this.fishPool.obtain();
					fish.spawn();
					fish.x = (MathUtils.randomBoolean() ? -70.0F
							: 70.0F + this.game.width);
					fish.y = (MathUtils.randomBoolean() ? -70.0F
							: 70.0F + this.game.height);
					fish.selectFish(index);
					this.fishes.addActor(fish);
				}
			}
			if (currentItem == null) {
				// A negative index means no item this frame.
				int itemIndex = GameState.pollEvent();
				if (itemIndex >= 0) {
					FallingItem item = this.items[itemIndex];
					item.reset();
					this.powerGroup.addActor(item);
					this.currentItem = item;
					this.currentItem.onShow();
				}
			}
			this.stage.act(delta);
			// Checked again after stage.act, since the item code run there can end the round.
			if (gameState != 3) {
				GameState.advance(delta);
				// The sound starts below 10 s and stops if a time bonus lifts timeLeft back above
				// 10 s; exactly 10 s changes nothing.
				if (!(this.lowTimeWarning)
						&& (GameState.timeLeft < 10.0F)) {
					this.lowTimeWarning = true;
					SoundManager.playMusic(SoundManager.lastTimeSound);
				}
				if (this.lowTimeWarning && GameState.timeLeft > 10.0F) {
					this.lowTimeWarning = false;
					SoundManager.stopMusic(SoundManager.lastTimeSound);
				}
				// A freeze halts the countdown itself, not only fish speed.
				if (!(this.freezeActive)) {
					GameState.timeLeft = (GameState.timeLeft - delta);
					this.timerLabel.setTime(GameState.timeLeft);
				}
				if (this.bonusActive) {
					this.bonusTimer = (this.bonusTimer - delta);
					if (this.bonusTimer < 0.0F) {
						this.endBonusTimer();
					}
				}
				if (this.freezeActive) {
					this.freezeTimer = (this.freezeTimer - delta);
					if (this.freezeTimer < 0.0F) {
						this.endFreeze();
					}
				}
				// touching a bomb item with the line tip collects it
				if (this.drawing
						&& (this.currentItem == this.deadBomb
								|| this.currentItem == this.scoreBomb
								|| this.currentItem == this.bugsBomb)
						&& (this.pointCount >= 4)) {
					// The last stored vertex is the line tip; pointCount >= 4 guarantees at least
					// two vertices.
					float tipX = this.points[(-2 + this.pointCount)];
					float tipY = this.points[(-1 + this.pointCount)];
					FallingItem item = this.currentItem;
					// The hit box is the item frame's size, centred on item.x and item.y; a 64x64
					// frame gives ±32 px.
					float halfWidth = 0.5F * item.frame.regionWidth;
					float halfHeight = 0.5F * item.frame.regionHeight;
					if ((item.x - halfWidth < tipX)
							&& (tipX < halfWidth + item.x)
							&& (item.y - halfHeight < tipY)
							&& (tipY < item.y + halfHeight)) {
						this.currentItem.collect();
					}
				}
				// Win checks are skipped while the dead bomb burns. The round is won when two
				// fishes remain, or three fishes of three different types.
				if (GameState.isTimeUp()) {
					this.showGameOver();
				} else if ((this.currentItem != this.deadBomb)
						|| (!this.deadBomb.burning)) {
					List fishList = this.fishes.getActors();
					int fishCount = fishList.size();
					if (fishCount == 2) {
						this.endRound();
					} else if (fishCount == 3) {
						int firstType = ((FishActor) fishList.get(0)).fishType;
						int secondType = ((FishActor) fishList.get(1)).fishType;
						int thirdType = ((FishActor) fishList.get(2)).fishType;
						if ((firstType != secondType) && (firstType != thirdType)
								&& (secondType != thirdType)) {
							this.endRound();
						}
					}
				}
			}
		}
	}

	/**
	 * Each call moves the camera up to 10 px on each axis around the screen centre, which makes a
	 * shake; onBombDetonated recentres it.
	 */
	public final void onBombBurning() {
		Vector2 position = this.stage.getCamera().position;
		position.x = (0.5F * this.game.width + MathUtils.random(-10, 10));
		position.y = (0.5F * this.game.height + MathUtils.random(-10, 10));
	}

	/**
	 * Recentres the camera, then applies the current item's effect. The dead bomb loses the
	 * game, and the score bomb costs 50 points. The bugs bomb adds six fishes, two per type, within
	 * half a red fish height of the item, fading in from 0.3 alpha.
	 */
	public final void onBombDetonated() {
		Vector2 position = this.stage.getCamera().position;
		position.x = (0.5F * this.game.width);
		position.y = (0.5F * this.game.height);
		if (currentItem == deadBomb) {
			this.showGameOver();
		} else if (this.currentItem == this.scoreBomb) {
			this.addScore(-50);
		} else if (this.currentItem == this.bugsBomb) {
			float spread = 0.5F * Assets.fish_red_1.regionHeight;
			for (int index = 0; index < 6; index++) {
				int fishType = index % 3;
				FishActor fish = (FishActor) this.fishPool.obtain();
				fish.spawn();
				fish.x = (this.currentItem.x + MathUtils.random(-spread, spread));
				fish.y = (this.currentItem.y + MathUtils.random(-spread, spread));
				fish.selectFish(fishType);
				this.spawnedFishes.addActor(fish);
			}
			this.spawnedFishes.color.a = 0.3F;
			this.spawnedFishes.action(FadeIn.obtain());
		}
		// Restarts the overlay effect fully opaque, with its state set to the item type, or -1
		// when there is no item.
		this.overlay.color.a = 1.0F;
		this.overlay.time = 0.0F;
		this.overlay.state = -1;
		if (currentItem != null) {
			overlay.state = currentItem.type;
		}
		this.stage.getRoot().insertActor(this.spawnedFishes, this.overlay);
	}

	private boolean isGreater(float first, float second) {
		return first > second;
	}

	/**
	 * Loss path, like endRound but with no time bonus: ends the timers, fills the fail screen and
	 * slides it in from the right edge, to x 0 in 0.15 s and then to the centre in 0.02 s.
	 */
	private void showGameOver() {
		gameState = 3;
		AchievementUnlocker.unlockLevelAchievements(score);
		stopTimers();
		stopWarningSound();
		activity.onGameStopped();
		SoundManager.playEffect(SoundManager.endSound);
		failScreen.showScore(score, bestScore, newBestScore);
		failScreen.x = game.width;
		float targetX = game.width * 0.5F - 0.5F * failScreen.width;
		float targetY = failScreen.y;
		Action slideIn = Sequence.obtain(MoveTo.obtain(0.0F, targetY, 0.15F),
				MoveTo.obtain(targetX, targetY, 0.02F));
		failScreen.action(slideIn);
		this.stage.addActor(this.failScreen);
	}

	/**
	 * Appends a trail vertex, and closes a loop once the newest segment crosses an earlier one. A
	 * point is ignored after a loop has closed, after the round has ended, or when its x or its y
	 * is within 1 px of the last point.
	 */
	private void addTouchPoint(float x, float y) {
		if ((this.shapeClosed) || (this.gameState == 3) || ((this.pointCount > 1)
				&& ((Math.abs(this.points[(-2 + this.pointCount)] - x) < 1.0F)
				|| (Math.abs(this.points[(-1 + this.pointCount)] - y) < 1.0F))))
			return;
		this.points[this.pointCount++] = x;
		this.points[this.pointCount++] = y;
		int hitIndex = -1;
		// check whether the newest segment crosses an earlier one
		if (this.pointCount >= 8) {
			float x1 = this.points[(-2 + this.pointCount)];
			float y1 = this.points[(-1 + this.pointCount)];
			float x2 = this.points[(-4 + this.pointCount)];
			float y2 = this.points[(-3 + this.pointCount)];
			// k stops before the segment that shares the new segment's start, so neighbours never
			// count as crossings; at pointCount 10, the segments at k = 0 and k = 2 are tested.
			for (int k = 0; k < -6 + this.pointCount; k += 2) {
				float x3 = this.points[k];
				float y3 = this.points[(k + 1)];
				float x4 = this.points[(k + 2)];
				float y4 = this.points[(k + 3)];
				// Bounding-box rejection before the exact test.
				if (!(Math.max(x1, x2) < Math.min(x3, x4))
						&& !(Math.min(x1, x2) > Math.max(x3, x4))
						&& !(Math.max(y1, y2) < Math.min(y3, y4))
						&& !(Math.min(y1, y2) > Math.max(y3, y4))) {
					// Parametric segment intersection: ua and ub both in [0, 1] put the crossing
					// on both segments. Parallel segments give a zero denominator and are skipped.
					float denominator = (y4 - y3) * (x2 - x1) - (x4 - x3) * (y2 - y1);
					if (denominator == 0.0F)
						continue;
					float ua = ((x4 - x3) * (y1 - y3) - (y4 - y3) * (x1 - x3)) / denominator;
					if ((0.0F <= ua) && (ua <= 1.0F)) {
						float ub = ((y1 - y3) * (x2 - x1) - (x1 - x3) * (y2 - y1)) / denominator;
						if ((0.0F <= ub) && (ub <= 1.0F)) {
							this.intersectX = x1 + (x2 - x1) * ua;
							this.intersectY = (y2 - y1) * ua + y1;
							hitIndex = k;
							break;
						}
					}
				}
			}
		}
		if (hitIndex >= 0) {
			this.drawing = false;
			this.shapeClosed = true;
			this.trailTime = 1.0F;
			// The polygon runs from the crossing, through the vertices after the hit segment's
			// start up to the new segment's start, and back to the crossing.
			this.linePoints[this.linePointCount++] = intersectX;
			this.linePoints[this.linePointCount++] = intersectY;
			for (int k = hitIndex + 2; k < -2 + this.pointCount; k += 2) {
				this.linePoints[this.linePointCount++] = points[k];
				this.linePoints[this.linePointCount++] = points[(k + 1)];
			}
			this.linePoints[this.linePointCount++] = intersectX;
			this.linePoints[this.linePointCount++] = intersectY;
			// The repeated closing vertex is left out of the count passed on.
			this.loopHitTester.setVertices(this.linePoints, -2 + this.linePointCount);
			this.caughtFishes.clear();
			List fishList = this.fishes.getActors();
			int fishType = -1;
			// Scans from the end; a single fish of another type inside the loop cancels the whole
			// merge.
			for (int index = -1 + fishList.size(); index >= 0; index--) {
				FishActor fish = (FishActor) fishList.get(index);
				if (this.loopHitTester.contains(fish.x, fish.y)) {
					// only fishes of one type may be merged
					if ((this.caughtFishes.size() != 0)
							&& (fishType != fish.fishType)) {
						this.caughtFishes.clear();
						break;
					}
					fishType = fish.fishType;
					this.caughtFishes.add(fish);
				}
			}
			int hitCount = this.caughtFishes.size();
			if (hitCount > 1) {
				// Two fishes use the first grow sound, and larger merges are capped at the last
				// one.
				int soundIndex = Math.min(SoundManager.growSounds.length - 1,
						hitCount - 2);
				SoundManager.playEffect(SoundManager.growSounds[soundIndex]);
				// The target is the first caught fish. Each other fish moves to it and adds its
				// scale above 0.45, so a fish at 0.45 adds nothing and a fish at 0.6 adds 0.15.
				FishActor target = (FishActor) this.caughtFishes.get(0);
				float extraScale = 0.0F;
				for (int index = 0; index < hitCount; index++) {
					FishActor fish = (FishActor) this.caughtFishes.get(index);
					if (index != 0) {
						extraScale += fish.scaleX - 0.45F;
						fish.moveTo(target.x, target.y);
					}
				}
				target.scaleTo(target.scaleX + extraScale);
				// Two fishes give index 0 (20 points), and 5 or more give index 3 (100 points).
				int comboIndex = -2 + Math.min(hitCount, 5);
				int comboPoints = COMBO_POINTS[comboIndex];
				target.showScore(comboIndex);
				this.addScore(comboPoints);
				this.game.markMergedOnce();
				AchievementUnlocker.unlockScoreAchievements(hitCount);
			}
			// A loop around the item catches it, unless the item has already been removed (state
			// 2).
			if ((this.currentItem != null) && (this.currentItem.state != 2)
					&& (this.loopHitTester.contains(this.currentItem.x, this.currentItem.y))) {
				this.currentItem.onCaught();
			}
		}
		// A full buffer restarts the trail at index 0, overwriting earlier vertices.
		if (this.pointCount == this.points.length) {
			this.pointCount = 0;
		}
	}

	/**
	 * Restores normal fish speed and fades the freeze visuals; after the 0.5 s slide,
	 * FreezeListener removes them and releases slowItem.
	 */
	private void endFreeze() {
		this.freezeActive = false;
		FishActor.speedScale = 1.0F;
		this.freezeBackground.action(FadeOut.obtain(0.5F));
		Action slideOut = MoveTo.obtain(this.game.width, this.freezeIcon.y, 0.5F);
		slideOut.setCompletionListener(this.freezeListener);
		this.freezeIcon.action(slideOut);
	}

	/**
	 * Ending early still pays out the doubled bonus.
	 */
	private void stopTimers() {
		if (this.bonusActive) {
			this.endBonusTimer();
		}
		if (this.freezeActive) {
			this.endFreeze();
		}
	}

	/**
	 * The bonus lasts 10 s. endBonusTimer adds twice the panel value and sets doubleItem to state
	 * 5, so update releases it.
	 */
	public final void startBonusTimer() {
		this.bonusActive = true;
		this.bonusScore = 0;
		this.bonusPanel.reset();
		this.bonusTimer = 10.0F;
		this.stage.addActor(this.bonusPanel);
	}

	/**
	 * bonusActive is cleared before addScore, so the payout goes to score and not back into the
	 * bonus.
	 */
	private void endBonusTimer() {
		this.bonusActive = false;
		this.addScore(2 * this.bonusPanel.scoreLabel.digits.getValue());
		this.bonusPanel.slideOut();
		this.doubleItem.state = 5;
	}

	/**
	 * A 10 s freeze: fishes slow to 0.3 speed, and the background and icon are inserted into the
	 * root beside the score and timer labels.
	 */
	public final void startFreeze() {
		this.freezeActive = true;
		this.freezeTimer = 10.0F;
		this.freezeIcon.x = (this.game.width - this.freezeIcon.width);
		this.freezeBackground.color.a = 1.0F;
		FishActor.speedScale = 0.3F;
		this.stage.getRoot().insertActor(this.scoreLabel, this.freezeBackground);
		this.stage.getRoot().insertActor(this.timerLabel, this.freezeIcon);
	}

	/**
	 * Adds 10 s at once, then shows the bonus icon, fading it and scaling it to 2x over 1.5 s
	 * before BonusListener removes it.
	 */
	public final void collectBonus() {
		GameState.timeLeft = (10.0F + GameState.timeLeft);
		this.timerLabel.setTime(GameState.timeLeft);
		this.stage.addActor(this.bonusIcon);
		this.bonusIcon.color.a = 1.0F;
		this.bonusIcon.y = (this.game.height - this.bonusIcon.height);
		this.bonusIcon.scaleX = 1.0F;
		this.bonusIcon.scaleY = 1.0F;
		Action popOut = Parallel.obtain(Show.obtain(), FadeOut.obtain(1.5F),
				ScaleTo.obtain(2.0F, 2.0F, 1.5F));
		popOut.setCompletionListener(this.bonusListener);
		this.bonusIcon.action(popOut);
	}

	/**
	 * Moves the bugs bomb's fishes into the main group, so they count for loops and win checks.
	 * The dead bomb is set to state 5 for release.
	 */
	public final void releaseFishes() {
		if (currentItem == deadBomb) {
			currentItem.state = 5;
		}
		if (spawnedFishes.getActors().size() > 0) {
			List spawned = spawnedFishes.getActors();
			int count = spawned.size();
			for (int index = 0; index < count; index++) {
				fishes.addActor((Actor) spawned.get(index));
			}
			spawnedFishes.clear();
		}
	}

	/**
	 * Each touch starts a new trail by resetting both counts and adding the first point, then
	 * passes the touch to the stage in stage coordinates.
	 */
	@Override
	public final boolean touchDown(float x, float y, int pointer, int button) {
		drawing = true;
		shapeClosed = false;
		pointCount = 0;
		linePointCount = 0;
		addTouchPoint(x, y);
		this.toStageCoordinates(x, y, this, this.touchPoint);
		int stageX = (int) this.touchPoint.x;
		int stageY = (int) this.touchPoint.y;
		return this.stage.touchDown(stageX, stageY, pointer, button);
	}

	@Override
	public final boolean touchDragged(float x, float y, int pointer) {
		this.addTouchPoint(x, y);
		return super.touchDragged(x, y, pointer);
	}

	/**
	 * Adds the start point again, so a closing segment that crosses an earlier one still forms a
	 * loop; shapeClosed then blocks any further points.
	 */
	@Override
	public final boolean touchUp(float x, float y, int pointer, int button) {
		this.addTouchPoint(this.points[0], this.points[1]);
		this.drawing = false;
		this.shapeClosed = true;
		this.toStageCoordinates(x, y, this, this.touchPoint);
		int stageX = (int) this.touchPoint.x;
		int stageY = (int) this.touchPoint.y;
		return this.stage.touchUp(stageX, stageY, pointer, button);
	}

	private native boolean compute(float first, float second);
}
