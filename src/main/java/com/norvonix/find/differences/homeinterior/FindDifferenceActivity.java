/*
 * Runs one spot-the-difference level. Two panels each show one image of a pair, picked from
 * AppConstant tables by the "section" and "position" intent extras, with five tappable hotspot
 * pairs on top. Tapping either view of a pair marks it in find_arraylist, disables both views and
 * calls onClickObject once per view, so ten calls (five pairs) open the win dialog, which saves
 * progress through DBHandler and unlocks the next level. Touches that no hotspot consumes cost a
 * life through lifeCountDisplay, and the lose dialog appears at zero. A watched rewarded video
 * rings the first unfound pair as a hint, and every second "next" tap shows an interstitial before
 * moving on.
 */
package com.norvonix.find.differences.homeinterior;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.plattysoft.leonids.ParticleSystem;
import com.plattysoft.leonids.modifiers.ScaleModifier;
import com.norvonix.find.differences.homeinterior.db.DBHandler;
import com.norvonix.find.differences.homeinterior.db.ItemValue;
import com.norvonix.find.differences.homeinterior.util.AppConstant;

import java.util.ArrayList;

public class FindDifferenceActivity extends Activity {

	/**
	 * Holds the hotspot layout inflated most recently; checkSection reuses it for both panels, so
	 * afterwards it refers to the second panel's layout.
	 */
	LinearLayout localLinearLayout;

	// Initialize SoundPool
	SoundPool sp;

	// Image Object
	ImageView img_1, img_2, img_3, img_4, img_5;

	// Image different Object
	ImageView img_diff_1, img_diff_2, img_diff_3, img_diff_4, img_diff_5;

	/**
	 * Heart icons for the three lives; lifeCountDisplay greys life_3 first, then life_2, and
	 * life_1 is left as is because reaching zero shows the lose dialog instead.
	 */
	ImageView life_1, life_2, life_3;

	/**
	 * Index into the AppConstant image and layout arrays and into SelectImageActivity.listImages;
	 * read from the "position" extra, defaulting to 0.
	 */
	int current_position;
	/**
	 * Compared case-insensitively against "easy", "medium" and "hard"; any other value leaves the
	 * panels unset in checkSection and skips progress saving in showWinDialog.
	 */
	String current_section;

	// add count in it
	int life_count = 3;
	/**
	 * Raised by every onClickObject call; since each found pair calls it twice, it runs from 0 to
	 * 10 and even values mark completed pairs.
	 */
	int win_count = 0;

	int error_sound, magic_sound;

	/**
	 * Shared by every dialog builder; the click handlers dismiss through this field, so they act
	 * on whichever dialog was assigned last.
	 */
	Dialog dialog;

	TextView txt_total_find;
	/**
	 * Cross markers for the latest miss, one per panel; replaced on each miss and removed by
	 * onClickObject or by a 1.5-second timer.
	 */
	ImageView error1, error2;

	/**
	 * Containers for the two images; checkSection sets their backgrounds and hotspot layouts, and
	 * their touch listeners detect misses.
	 */
	RelativeLayout frameLayout1, frameLayout2;

	ImageView bt_hint;
	/**
	 * Pulse animations for a hint ring on the pair's two views, kept as fields so onClickObject
	 * can cancel them.
	 */
	Animation fadin_fadeout_1, fadin_fadeout_2;

	/**
	 * Number of hints granted in this level; the hint button icon changes after the first and
	 * second hints and is disabled after the third.
	 */
	int hint_count = 0;

	/**
	 * Pending two-second hint timeouts, kept as fields so onClickObject can drop the delayed run
	 * and clear the ring at once.
	 */
	Runnable animation_runnable1, animation_runnable2;
	Handler animation_handler1, animation_handler2;

	DBHandler dbHandler;

	/**
	 * One flag per difference pair, where index 0 to 4 matches img_1/img_diff_1 through
	 * img_5/img_diff_5; the rewarded hint targets the first false entry.
	 */
	ArrayList<Boolean> find_arraylist = new ArrayList<Boolean>();

	/**
	 * Interstitial loaded at level start and shown by BackPressAd; closing it continues to the
	 * next level through BackScreen.
	 */
	InterstitialAd admob_interstitial;
	AdRequest interstial_adRequest;

	RewardedVideoAd rewarded_ad;
	AdRequest rewarded_adRequest;
	/**
	 * Set only by onRewarded and consumed when the video closes, so a hint appears only for a
	 * completed reward, and at most one per reward.
	 */
	boolean is_rewarded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			// Order matters below: checkSection inflates the hotspot layouts into the panels
			// before the img_ views are looked up, and findViewById searches the whole view tree,
			// including those inflated children.
			setContentView(R.layout.activity_find_difference);

			// Load Advertisement
			LoadAd();

			// Initialize DB
			dbHandler = new DBHandler(this);

			// initialize arraylist
			find_arraylist.add(false);
			// Exactly five flags, matching the five hotspot pairs and the five switch cases in the
			// rewarded-hint handler.
			find_arraylist.add(false);
			find_arraylist.add(false);
			find_arraylist.add(false);
			find_arraylist.add(false);

			// Sound play
			sp = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);

			// SoundPool.load returns IDs at once while loading continues in the background; these
			// IDs are what sp.play takes.
			error_sound = sp.load(this, R.raw.error, 1);
			magic_sound = sp.load(this, R.raw.magic, 1);

			// Getting Intent
			Intent i = getIntent();
			// Both extras come from the screen that starts this activity and from the activity's
			// own restarts in BackScreen, the retry button and the next button.
			current_section = i.getStringExtra("section");
			current_position = i.getIntExtra("position", 0);

			life_1 = (ImageView) findViewById(R.id.life_1);
			life_2 = (ImageView) findViewById(R.id.life_2);
			life_3 = (ImageView) findViewById(R.id.life_3);

			txt_total_find = (TextView) findViewById(R.id.txt_total_find);

			frameLayout1 = (RelativeLayout) findViewById(R.id.image1);
			frameLayout2 = (RelativeLayout) findViewById(R.id.image2);

			// Runs before the hotspot views are looked up so that those lookups reach the freshly
			// inflated layouts.
			checkSection();

			img_1 = (ImageView) findViewById(R.id.img_1);
			img_2 = (ImageView) findViewById(R.id.img_2);
			img_3 = (ImageView) findViewById(R.id.img_3);
			img_4 = (ImageView) findViewById(R.id.img_4);
			img_5 = (ImageView) findViewById(R.id.img_5);

			img_diff_1 = (ImageView) findViewById(R.id.img_diff_1);
			img_diff_2 = (ImageView) findViewById(R.id.img_diff_2);
			img_diff_3 = (ImageView) findViewById(R.id.img_diff_3);
			img_diff_4 = (ImageView) findViewById(R.id.img_diff_4);
			img_diff_5 = (ImageView) findViewById(R.id.img_diff_5);

			// show Congratulation dialog if user visit completed level...
			ItemValue itemValue = SelectImageActivity.listImages
					.get(current_position);
			// A win flag of 1 means this level was finished before; the dialog only offers replay
			// or leaving, and the board is still set up underneath.
			if (itemValue.getWin() == 1) {
				showCompletedDialog();
			}

			// click event to image_1
			img_1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Both views of the pair get the ring and are disabled so the pair can't be
					// counted again; onClickObject runs for each view, raising win_count by two.
					img_1.setImageResource(R.drawable.ring);
					img_diff_1.setImageResource(R.drawable.ring);

					img_1.setEnabled(false);
					img_diff_1.setEnabled(false);

					// Index 0 belongs to the img_1 pair; the rewarded hint reads the same index to
					// skip this pair.
					find_arraylist.set(0, true);

					onClickObject(img_1);
					onClickObject(img_diff_1);

				}
			});

			// click event to image_2
			img_2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					img_2.setImageResource(R.drawable.ring);
					img_diff_2.setImageResource(R.drawable.ring);

					img_2.setEnabled(false);
					img_diff_2.setEnabled(false);

					// Index 1 belongs to the img_2 pair.
					find_arraylist.set(1, true);

					onClickObject(img_2);
					onClickObject(img_diff_2);

				}
			});

			// click event to image 3
			img_3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					img_3.setImageResource(R.drawable.ring);
					img_diff_3.setImageResource(R.drawable.ring);

					img_3.setEnabled(false);
					img_diff_3.setEnabled(false);

					// Index 2 belongs to the img_3 pair.
					find_arraylist.set(2, true);

					onClickObject(img_3);
					onClickObject(img_diff_3);

				}
			});

			// click event to image 4
			img_4.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					img_4.setImageResource(R.drawable.ring);
					img_diff_4.setImageResource(R.drawable.ring);

					img_4.setEnabled(false);
					img_diff_4.setEnabled(false);

					// Index 3 belongs to the img_4 pair.
					find_arraylist.set(3, true);

					onClickObject(img_4);
					onClickObject(img_diff_4);

				}
			});

			// click event to image 5
			img_5.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					img_5.setImageResource(R.drawable.ring);
					img_diff_5.setImageResource(R.drawable.ring);

					img_5.setEnabled(false);
					img_diff_5.setEnabled(false);

					// Index 4 belongs to the img_5 pair.
					find_arraylist.set(4, true);

					onClickObject(img_5);
					onClickObject(img_diff_5);

				}
			});

			// click to find different image to image_1
			img_diff_1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Tapping the view on the second image has the same effect as tapping its
					// partner, so a difference can be found on either side.
					img_1.setImageResource(R.drawable.ring);
					img_diff_1.setImageResource(R.drawable.ring);

					img_1.setEnabled(false);
					img_diff_1.setEnabled(false);

					find_arraylist.set(0, true);

					onClickObject(img_1);
					onClickObject(img_diff_1);

				}
			});

			// click to find different image to image_2
			img_diff_2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Mirror of the img_2 handler: same ring, disable, flag index 1 and two
					// onClickObject calls.
					img_2.setImageResource(R.drawable.ring);
					img_diff_2.setImageResource(R.drawable.ring);

					img_2.setEnabled(false);
					img_diff_2.setEnabled(false);

					find_arraylist.set(1, true);

					onClickObject(img_2);
					onClickObject(img_diff_2);

				}
			});

			// click to find different image to image 3
			img_diff_3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Mirror of the img_3 handler, flag index 2.
					img_3.setImageResource(R.drawable.ring);
					img_diff_3.setImageResource(R.drawable.ring);

					img_3.setEnabled(false);
					img_diff_3.setEnabled(false);

					find_arraylist.set(2, true);

					onClickObject(img_3);
					onClickObject(img_diff_3);

				}
			});

			// click to find different image to image 4
			img_diff_4.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Mirror of the img_4 handler, flag index 3.
					img_4.setImageResource(R.drawable.ring);
					img_diff_4.setImageResource(R.drawable.ring);

					img_4.setEnabled(false);
					img_diff_4.setEnabled(false);

					find_arraylist.set(3, true);

					onClickObject(img_4);
					onClickObject(img_diff_4);

				}
			});

			// click to find different image to image 5
			img_diff_5.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Mirror of the img_5 handler, flag index 4.
					img_5.setImageResource(R.drawable.ring);
					img_diff_5.setImageResource(R.drawable.ring);

					img_5.setEnabled(false);
					img_diff_5.setEnabled(false);

					find_arraylist.set(4, true);

					onClickObject(img_5);
					onClickObject(img_diff_5);

				}
			});

			// A touch on the background marks a miss on both images and
			// costs a life
			frameLayout1.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					try {
						// Only ACTION_DOWN counts, so one touch costs at most one life however
						// long the finger stays down.
						if (event.getAction() == MotionEvent.ACTION_DOWN) {

							// Earlier markers are removed first so that only one pair of crosses
							// is visible at a time.
							if (error1 != null) {
								frameLayout1.removeView(error1);
							}
							if (error1 != null) {
								frameLayout2.removeView(error2);
							}

							// Coordinates are relative to the touched panel, and the same offsets
							// are used on both panels, so the cross lands at the same relative
							// spot in each image.
							int xPos = (int) event.getX();
							int yPos = (int) event.getY();

							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
									RelativeLayout.LayoutParams.WRAP_CONTENT,
									RelativeLayout.LayoutParams.WRAP_CONTENT);

							error1 = new ImageView(getApplicationContext());
							// The margins place the marker's top-left corner at the touch point: a
							// touch at (120, 80) puts the cross's corner 120 px from the left and
							// 80 px from the top.
							params.setMargins(xPos, yPos, 0, 0);
							error1.setLayoutParams(params);

							error1.setImageDrawable(getResources().getDrawable(
									R.drawable.cancel));
							frameLayout1.addView(error1);

							error2 = new ImageView(getApplicationContext());
							// error2 uses the same LayoutParams instance with identical margins.
							params.setMargins(xPos, yPos, 0, 0);
							error2.setLayoutParams(params);

							error2.setImageDrawable(getResources().getDrawable(
									R.drawable.cancel));
							frameLayout2.addView(error2);

							// Costs a life first; on the third miss this opens the lose dialog
							// before the sound plays.
							lifeCountDisplay();

							sp.play(error_sound, 1, 1, 0, 0, 1);

							// The runnable reads the error1 and error2 fields when it runs, so it
							// removes whichever markers are current 1500 ms later.
							final Handler handler = new Handler();
							handler.postDelayed(new Runnable() {

								@Override
								public void run() {

									frameLayout1.removeView(error1);
									frameLayout2.removeView(error2);

								}
							}, 1500);
						}
					} catch (Exception e) {
						e.toString();
					}
					// Returning false leaves the event unconsumed by this listener.
					return false;
				}
			});

			// A touch on the background marks a miss on both images and
			// costs a life
			frameLayout2.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					try {

						// Same miss handling as the first panel, so a stray touch on either image
						// costs a life and shows crosses on both.
						if (event.getAction() == MotionEvent.ACTION_DOWN) {

							if (error1 != null) {
								frameLayout1.removeView(error1);
							}
							if (error1 != null) {
								frameLayout2.removeView(error2);
							}

							int xPos = (int) event.getX();
							int yPos = (int) event.getY();

							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
									RelativeLayout.LayoutParams.WRAP_CONTENT,
									RelativeLayout.LayoutParams.WRAP_CONTENT);

							error1 = new ImageView(getApplicationContext());
							params.setMargins(xPos, yPos, 0, 0);
							error1.setLayoutParams(params);

							error1.setImageDrawable(getResources().getDrawable(
									R.drawable.cancel));
							frameLayout1.addView(error1);

							error2 = new ImageView(getApplicationContext());
							params.setMargins(xPos, yPos, 0, 0);
							error2.setLayoutParams(params);

							error2.setImageDrawable(getResources().getDrawable(
									R.drawable.cancel));
							frameLayout2.addView(error2);

							lifeCountDisplay();

							sp.play(error_sound, 1, 1, 0, 0, 1);

							final Handler handler = new Handler();
							handler.postDelayed(new Runnable() {

								@Override
								public void run() {

									frameLayout1.removeView(error1);
									frameLayout2.removeView(error2);

								}
							}, 1500);
						}
					} catch (Exception e) {
						e.toString();
					}
					return false;
				}
			});

			// Click to display hint to find image
			bt_hint = (ImageView) findViewById(R.id.bt_hint);
			// Hints are only granted through the rewarded video, so the button just opens the
			// offer dialog.
			bt_hint.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					rewardDialog();
				}
			});

			// Initialize Reward Ad
			InitializeRewardedAd();

		} catch (Exception e) {
			e.toString();
		}

	}

	// admob code
	private void LoadAd() {

		// The ad unit id comes from string resources; the interstitial starts loading here so it
		// may be ready by the time a level is won.
		admob_interstitial = new InterstitialAd(this);
		admob_interstitial.setAdUnitId(getResources().getString(R.string.admob_interstial_ad_unit));

		// Create ad request.
		interstial_adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		admob_interstitial.loadAd(interstial_adRequest);

		// onAdClosed drives navigation: once a shown ad is dismissed, BackScreen moves to the next
		// level.
		admob_interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				Log.e("Ad mob", "Ad loading...");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.e("Ad mob", "Ad Failed to Load...");
			}

			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
			}

			@Override
			public void onAdClosed() {

				BackScreen();

			}
		});

	}

	@Override
	protected void onDestroy() {
		// Frees the loaded sounds when the activity goes away.
		sp.release();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {

		// Leaves without saving anything; progress is written only by showWinDialog.
		finish();

	}

	// Show the interstitial ad if loaded, otherwise go to the next level
	protected void BackPressAd() {

		// When no ad is ready the player goes straight to the next level, so the flow never waits
		// for an ad.
		if (admob_interstitial.isLoaded()) {

			admob_interstitial.show();

		} else {
			BackScreen();
		}
	}

	public void BackScreen() {

		// Reset count variable of InterstitialAd to show...
		AppConstant.next_count = 0;

		// Resets the static next_count, then replaces this activity with a new one for position +
		// 1 in the same section (for example, 3 becomes 4); at position 14 the next button is
		// hidden, so this isn't reached from there.
		finish();
		Intent i = new Intent(this, FindDifferenceActivity.class);
		i.putExtra("position", current_position + 1);
		i.putExtra("section", current_section);
		startActivity(i);
	}

	// Checking Section of Image Items
	private void checkSection() {

		// Three parallel sets of AppConstant arrays give each panel's background image and hotspot
		// layout for current_position; removeAllViews keeps exactly one hotspot layout per panel,
		// and inflating with a null root ignores the root's layout_ attributes.
		try {
			if (current_section.equalsIgnoreCase("easy")) {

				frameLayout1
						.setBackgroundResource(AppConstant.easyImage1[current_position]);
				frameLayout2
						.setBackgroundResource(AppConstant.easyImage2[current_position]);

				frameLayout1.removeAllViews();
				localLinearLayout = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(AppConstant.easyLayout1[current_position], null);
				frameLayout1.addView(localLinearLayout);

				frameLayout2.removeAllViews();
				localLinearLayout = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(AppConstant.easyLayout2[current_position], null);
				frameLayout2.addView(localLinearLayout);

			} else if (current_section.equalsIgnoreCase("medium")) {

				// Set background images of both layouts
				frameLayout1.setBackgroundResource(AppConstant.mediumImage1[current_position]);
				frameLayout2.setBackgroundResource(AppConstant.mediumImage2[current_position]);

				// Inflate layout on frame layout
				frameLayout1.removeAllViews();
				localLinearLayout = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(AppConstant.mediumLayout1[current_position], null);
				frameLayout1.addView(localLinearLayout);
				frameLayout2.removeAllViews();
				localLinearLayout = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(AppConstant.mediumLayout2[current_position], null);
				frameLayout2.addView(localLinearLayout);

			} else if (current_section.equalsIgnoreCase("hard")) {

				// Set background images of both layouts
				frameLayout1.setBackgroundResource(AppConstant.hardImage1[current_position]);
				frameLayout2.setBackgroundResource(AppConstant.hardImage2[current_position]);

				// Inflate layout on frame layout
				frameLayout1.removeAllViews();
				localLinearLayout = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(AppConstant.hardLayout1[current_position], null);
				frameLayout1.addView(localLinearLayout);
				frameLayout2.removeAllViews();
				localLinearLayout = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(AppConstant.hardLayout2[current_position], null);
				frameLayout2.addView(localLinearLayout);

			}
		} catch (Exception e) {
			e.toString();
		}

	}

	// Pulse the hint ring, then clear it after two seconds
	private void fadeInOut_1(final ImageView view) {

		// Scales from 1.6 down to 0.9 around the view's centre over 1000 ms, then back, reversing
		// until cancelled: 1.6 to 0.9 in the first second and 0.9 to 1.6 in the next.
		fadin_fadeout_1 = new ScaleAnimation(1.6f, 0.90f, 1.6f, 0.90f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		view.startAnimation(fadin_fadeout_1);

		fadin_fadeout_1.setDuration(1000);
		fadin_fadeout_1.setInterpolator(new LinearInterpolator());
		fadin_fadeout_1.setRepeatCount(Animation.INFINITE);
		fadin_fadeout_1.setRepeatMode(Animation.REVERSE);

		animation_runnable1 = new Runnable() {

			@Override
			public void run() {
				// A hinted pair found meanwhile keeps its ring.
				if (view.isEnabled())
					view.setImageDrawable(null);
				fadin_fadeout_1.cancel();
			}
		};

		// The same runnable is run early by onClickObject, so the ring can also go before two
		// seconds pass.
		animation_handler1 = new Handler();

		// After 2 seconds, or at once when onClickObject counts a find, the hint ring image is
		// cleared and the pulse stops.
		animation_handler1.postDelayed(animation_runnable1, 2000);

	}

	/**
	 * Same pulse for the partner view on the second image, with its own animation, runnable and
	 * handler fields so both can be cancelled separately.
	 */
	private void fadeInOut_2(final ImageView view) {
		fadin_fadeout_2 = new ScaleAnimation(1.6f, 0.90f, 1.6f, 0.90f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		view.startAnimation(fadin_fadeout_2);

		fadin_fadeout_2.setDuration(1000);
		fadin_fadeout_2.setInterpolator(new LinearInterpolator());
		fadin_fadeout_2.setRepeatCount(Animation.INFINITE);
		fadin_fadeout_2.setRepeatMode(Animation.REVERSE);

		animation_runnable2 = new Runnable() {

			@Override
			public void run() {
				// A hinted pair found meanwhile keeps its ring.
				if (view.isEnabled())
					view.setImageDrawable(null);
				fadin_fadeout_2.cancel();
			}
		};

		animation_handler2 = new Handler();

		animation_handler2.postDelayed(animation_runnable2, 2000);

	}

	// Click Event to all objects
	public void onClickObject(View v) {

		// to remove error layout
		if (error1 != null) {
			// Any visible miss crosses are cleared when a correct spot is tapped.
			frameLayout1.removeView(error1);
		}
		if (error1 != null) {
			frameLayout2.removeView(error2);
		}

		// Playing the sound when user get correct...
		sp.play(magic_sound, 1, 1, 0, 0, 1);

		// Star particle burst on the found object
		ParticleSystem particleSystem = new ParticleSystem(this, 60,
				R.drawable.starr1, 800).setSpeedByComponentsRange(-0.1f, 0.1f,
				-0.1f, 0.1f);

		// Particles drift downward (angle 90), start at random rotations and spin at 120 degrees
		// per second, fading over the last 200 ms of their 800 ms life.
		particleSystem.setAcceleration(0.000003f, 90).setInitialRotationRange(0,
				360).setRotationSpeed(120).setFadeOut(200);

		// Each particle grows from zero to full size over its first 1000 ms.
		particleSystem.addModifier(new ScaleModifier(0f, 1.0f, 0, 1000));

		// Emits 60 particles at once from the tapped view.
		particleSystem.oneShot(v, 60);

		// Each find counts twice, once per image
		win_count++;
		// Only even totals update the counter: finding the third pair brings win_count from 4 to 6
		// and shows "3/5", while the odd value between the two calls changes nothing.
		if (win_count == 2) {
			txt_total_find.setText("1/5");
		} else if (win_count == 4) {
			txt_total_find.setText("2/5");
		} else if (win_count == 6) {
			txt_total_find.setText("3/5");
		} else if (win_count == 8) {
			txt_total_find.setText("4/5");
		} else if (win_count == 10) {
			txt_total_find.setText("5/5");
			showWinDialog();
		}

		// To Remove Other object display hint when user select correct hint..
		if (fadin_fadeout_1 != null) {
			// Stops both hint pulses whenever any pair is found.
			fadin_fadeout_1.cancel();
		}
		if (fadin_fadeout_2 != null) {
			fadin_fadeout_2.cancel();
		}
		if (animation_handler1 != null) {
			animation_handler1.removeCallbacks(animation_runnable1);
			// The runnable is set together with its handler in fadeInOut_1, so it exists here;
			// running it at once clears the hint ring if the hinted view is still enabled.
			animation_runnable1.run();
		}
		if (animation_handler2 != null) {
			animation_handler2.removeCallbacks(animation_runnable2);
			// Same for the partner view's hint.
			animation_runnable2.run();
		}
	}

	// Set LifeCount to image
	public void lifeCountDisplay() {
		// Starts at 3: the first miss leaves 2 and greys life_3, the second leaves 1 and greys
		// life_2, and the third reaches 0 and shows the lose dialog.
		life_count--;
		if (life_count == 2) {
			life_3.setImageResource(R.drawable.life_remove);
		}
		if (life_count == 1) {
			life_2.setImageResource(R.drawable.life_remove);
		}
		if (life_count == 0) {
			showLoseDialog();
		}
	}

	// Dialog to retry user to play game when lose the game
	private void showLoseDialog() {

		// Not cancelable, so the player must choose retry or home.
		dialog = new Dialog(this, R.style.TransparentBackground);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_lose);
		dialog.setCancelable(false);

		dialog.findViewById(R.id.bt_retry).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						dialog.dismiss();
						finish();
						Intent i = new Intent(FindDifferenceActivity.this,
								FindDifferenceActivity.class);
						// Retry restarts the same level by starting a new activity with the same
						// position and section.
						i.putExtra("position", current_position);
						i.putExtra("section", current_section);
						startActivity(i);

					}
				});

		dialog.findViewById(R.id.bt_home).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						dialog.dismiss();
						finish();
						Intent i = new Intent(FindDifferenceActivity.this,
								HomeActivity.class);
						startActivity(i);

					}
				});

		dialog.show();

	}

	// Show Completed dialog when user opens an already completed level..
	private void showCompletedDialog() {

		// create custom dialog
		dialog = new Dialog(this, R.style.TransparentBackground);

		// set content
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Play again only dismisses the dialog, leaving the board playable; cancel finishes the
		// activity.
		dialog.setContentView(R.layout.dialog_level_completed);

		dialog.setCancelable(false);

		// Event to playagain button click
		dialog.findViewById(R.id.bt_playagain).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						dialog.dismiss();

					}
				});

		// Event Cancel button
		dialog.findViewById(R.id.bt_cancel).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						dialog.dismiss();
						finish();

					}
				});

		// show dialog
		dialog.show();

	}

	// Show dialog to user when user complete the level..
	private void showWinDialog() {
		try {

			// request message dialog
			dialog = new Dialog(this, R.style.TransparentBackground);

			// load dialog content
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Built before progress is saved so that the next button can be hidden on the last
			// level.
			dialog.setContentView(R.layout.dialog_win);

			dialog.setCancelable(false);

			// check section category...
			if (current_section.equalsIgnoreCase("easy")) {

				// get image_Item details
				ItemValue itemValue = SelectImageActivity.listImages
						.get(current_position);

				// Marks this level won and unlocked, then writes it back with the update method
				// for the current section.
				itemValue.setWin(1);
				itemValue.setLock(1);

				dbHandler.updateEasy(itemValue);

				// Position 14 is treated as the last level, so the next button is hidden and no
				// entry at position 15 is read.
				if (current_position == 14) {
					dialog.findViewById(R.id.bt_next).setVisibility(View.GONE);
				} else {

					// get next image_list item details
					ItemValue itemValue_next = SelectImageActivity.listImages
							.get(current_position + 1);

					// Unlocks the following level both in the in-memory list and in the database.
					itemValue_next.setLock(1);

					dbHandler.updateEasy(itemValue_next);
				}

			} else if (current_section.equalsIgnoreCase("medium")) {

				// get image_Item details
				ItemValue itemValue = SelectImageActivity.listImages
						.get(current_position);

				itemValue.setWin(1);
				itemValue.setLock(1);

				dbHandler.updateMedium(itemValue);

				if (current_position == 14) {
					dialog.findViewById(R.id.bt_next).setVisibility(View.GONE);
				} else {

					// get next image_list item details
					ItemValue itemValue_next = SelectImageActivity.listImages
							.get(current_position + 1);

					itemValue_next.setLock(1);

					dbHandler.updateMedium(itemValue_next);
				}

			} else if (current_section.equalsIgnoreCase("hard")) {

				// get image_Item details
				ItemValue itemValue = SelectImageActivity.listImages
						.get(current_position);

				itemValue.setWin(1);
				itemValue.setLock(1);

				dbHandler.updateHard(itemValue);

				if (current_position == 14) {
					dialog.findViewById(R.id.bt_next).setVisibility(View.GONE);
				} else {

					// get next image_list item details
					ItemValue itemValue_next = SelectImageActivity.listImages
							.get(current_position + 1);

					itemValue_next.setLock(1);

					dbHandler.updateHard(itemValue_next);
				}

			}

			// Event to next button click
			dialog.findViewById(R.id.bt_next).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							dialog.dismiss();

							// next_count is static in AppConstant, so it carries across level
							// instances: the first tap raises it from 0 to 1 and goes straight on,
							// the second reaches 2 and goes through BackPressAd, and BackScreen
							// resets it to 0.
							AppConstant.next_count++;

							if (AppConstant.next_count == 2) {

								BackPressAd();

							} else {

								finish();
								Intent i = new Intent(
										FindDifferenceActivity.this,
										FindDifferenceActivity.class);
								i.putExtra("position",
										current_position + 1);
								i.putExtra("section", current_section);
								startActivity(i);
							}

						}
					});

			// Event to home button click
			dialog.findViewById(R.id.bt_home).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							dialog.dismiss();
							finish();
							Intent i = new Intent(FindDifferenceActivity.this,
									HomeActivity.class);
							startActivity(i);

						}
					});

			// Event to level button click
			dialog.findViewById(R.id.bt_level).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							dialog.dismiss();
							// Finishes this activity without starting another, returning to
							// whatever screen is beneath it.
							finish();

						}
					});

			dialog.show();

		} catch (Exception e) {

			e.toString();
		}

	}

	// load reward ad dialog
	public void rewardDialog() {

		// set Custom dialog
		dialog = new Dialog(this, R.style.TransparentBackground);

		// load dialog layout
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Cancelable, so the offer can be declined with the back key; the ok button is the only
		// route to the video.
		dialog.setContentView(R.layout.dialog_reward_ad);

		// set value true to close dialog by cancel button click
		dialog.setCancelable(true);

		// Event to ok button click
		dialog.findViewById(R.id.bt_ok).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();

						// Does nothing visible if no rewarded video has loaded yet.
						ShowRewardedAd();

					}
				});

		// show custom dialog
		dialog.show();

	}

	// Initialized Reward ad manually...
	private void InitializeRewardedAd() {

		try {

			// Initializes the ads SDK with the app id and loads a video into the rewarded
			// instance; this method runs again whenever a video closes, so a new one is loaded for
			// the next hint.
			MobileAds.initialize(this, getResources().getString(R.string.admob_app_id));
			rewarded_ad = MobileAds.getRewardedVideoAdInstance(this);

			rewarded_adRequest = new AdRequest.Builder().build();

			rewarded_ad.loadAd(getResources().getString(R.string.admob_rewarded_ad_unit), rewarded_adRequest);

			rewarded_ad.setRewardedVideoAdListener(new RewardedVideoAdListener() {

				@Override
				public void onRewardedVideoStarted() {

					Log.e("Reward Ad ", "Ad Started...");
				}

				@Override
				public void onRewardedVideoAdOpened() {

					Log.e("Reward Ad ", "Ad Opened...");
				}

				@Override
				public void onRewardedVideoAdLoaded() {

					Log.e("Reward Ad ", "Ad Loaded...");
				}

				@Override
				public void onRewardedVideoAdLeftApplication() {

					Log.e("Reward Ad ", "Ad Left Application...");
				}

				@Override
				public void onRewardedVideoAdFailedToLoad(int err) {

					Log.e("Reward Ad ", "Ad Failed to Load...");
				}

				@Override
				public void onRewardedVideoAdClosed() {

					Log.e("Reward Ad ", "Ad Closed...");
					// load reward ad again...
					InitializeRewardedAd();

					// Only a close that follows onRewarded grants a hint; closing early gives
					// nothing.
					if (is_rewarded) {

						// Show a hint on the first difference not yet found
						for (int i = 0; i < find_arraylist.size(); i++) {

							// The first pair still unfound gets the hint ring on both views, with
							// fadeInOut_1 pulsing the first image's view and fadeInOut_2 its
							// partner.
							if (find_arraylist.get(i) == false) {

								switch (i) {

									case 0:

										img_1.setImageResource(R.drawable.hint_ring);
										img_diff_1.setImageResource(R.drawable.hint_ring);

										fadeInOut_1(img_1);
										fadeInOut_2(img_diff_1);

										break;
									case 1:

										img_2.setImageResource(R.drawable.hint_ring);
										img_diff_2.setImageResource(R.drawable.hint_ring);

										fadeInOut_1(img_2);
										fadeInOut_2(img_diff_2);

										break;

									case 2:

										img_3.setImageResource(R.drawable.hint_ring);
										img_diff_3.setImageResource(R.drawable.hint_ring);

										fadeInOut_1(img_3);
										fadeInOut_2(img_diff_3);

										break;

									case 3:

										img_4.setImageResource(R.drawable.hint_ring);
										img_diff_4.setImageResource(R.drawable.hint_ring);

										fadeInOut_1(img_4);
										fadeInOut_2(img_diff_4);

										break;

									case 4:

										img_5.setImageResource(R.drawable.hint_ring);
										img_diff_5.setImageResource(R.drawable.hint_ring);

										fadeInOut_1(img_5);
										fadeInOut_2(img_diff_5);

										break;

									default:

										break;

								}

								// After the first hint the icon becomes hint_2, after the second
								// hint_1, and after the third the button is disabled.
								hint_count++;

								if (hint_count == 1) {

									bt_hint.setImageResource(R.drawable.hint_2);

								}

								if (hint_count == 2) {

									bt_hint.setImageResource(R.drawable.hint_1);

								}

								if (hint_count == 3) {

									bt_hint.setEnabled(false);

								}

								// The flag is cleared and the loop ends, so one reward yields
								// exactly one hint.
								is_rewarded = false;

								break;
							}
						}

					}
				}

				@Override
				public void onRewarded(RewardItem rewardItem) {
					Log.e("Reward Ad ", "Ad onRewarded...");
					// Reward is recorded here, but the hint itself is shown only when the video
					// closes.
					is_rewarded = true;
				}

			});

		} catch (Exception e) {
			e.toString();
		}

	}

	// Show Reward Ad manually
	private void ShowRewardedAd() {

		try {

			// When no video has loaded, the call returns without showing anything.
			if (rewarded_ad.isLoaded()) {

				rewarded_ad.show();

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
