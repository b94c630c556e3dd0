/*
 * Robolectric tests for a quiz activity: each test launches it from the app's real launch intent,
 * taps answer views by id, then reads back the shown text, the words passed to its TextToSpeech
 * and the resource behind the picture. The tests cover the first screen, scoring and moving on per
 * tap, the results screen after eight taps, grade bands for every score, one question found by its
 * text, and the activity's helper methods.
 */
package com.my.newproject7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Activ1ActivityTest {

	// The view that scores at each of the eight taps.
	private static final int[] RIGHT = {R.id.textview3, R.id.textview2, R.id.textview1, R.id.textview3,
			R.id.textview3, R.id.textview2, R.id.textview2, R.id.textview2};
	/**
	 * Picture shown after each of the first seven taps, indexed by tap; the eighth tap shows the
	 * results picture instead.
	 */
	private static final int[] PICTURES = {R.drawable.pic2, R.drawable.pic4, R.drawable.pic5, R.drawable.pic6,
			R.drawable.pic7, R.drawable.pic9, R.drawable.pic11};

	private Activ1Activity activity;

	@Before
	public void launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Checks that the launcher entry really is this activity, so tests run it as a user would
		// start it.
		assertEquals(Activ1Activity.class.getName(), intent.getComponent().getClassName());
		// setup() takes the activity through create, start and resume, so views and text-to-speech
		// are ready before any tap.
		activity = Robolectric.buildActivity(Activ1Activity.class, intent).setup().get();
	}

	private TextView text(int id) {
		return activity.findViewById(id);
	}

	private void tap(int id) {
		activity.findViewById(id).performClick();
	}

	private List<String> spoken() {
		// Reads the most recently created TextToSpeech, so after a relaunch it follows the newest
		// activity.
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		return shadowOf(tts).getSpokenTextList();
	}

	private String lastSpoken() {
		List<String> list = spoken();
		// Throws IndexOutOfBoundsException if nothing has been spoken yet.
		return list.get(list.size() - 1);
	}

	private int picture() {
		ImageView image = activity.findViewById(R.id.imageview1);
		// Compares by the resource id the drawable was created from, not by pixels.
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startShowsFirstQuestion() {
		assertEquals("В цепи возникнет индукционной ток если", text(R.id.textview4).getText().toString());
		assertEquals("магнит будет двигаться только вниз", text(R.id.textview1).getText().toString());
		assertEquals("магнит будет двигаться только вверх", text(R.id.textview2).getText().toString());
		assertEquals("магнит будет двигаться вверх или вниз", text(R.id.textview3).getText().toString());
		int flags = activity.getWindow().getAttributes().flags;
		// The flags are a bitmask, so only the keep-screen-on bit is tested.
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}

	@Test
	public void answersScoreByViewAndShowNextQuestion() {
		// Tap 0 is wrong, because RIGHT[0] is textview3.
		tap(R.id.textview1);
		assertEquals("неверно", lastSpoken());
		// The score field stays empty until the first right answer.
		assertEquals("", text(R.id.textview5).getText().toString());
		assertEquals("Кто открыл явление электромагнитной индукции?", text(R.id.textview4).getText().toString());
		assertEquals("Майкл Фарадей", text(R.id.textview2).getText().toString());
		assertEquals(R.drawable.pic2, picture());
		for (int i = 1; i < 7; i++) {
			tap(RIGHT[i]);
			assertEquals("молодец", lastSpoken());
			// The first tap was wrong, so after tap i the score is i. For example, tap 3 shows
			// "3".
			assertEquals(String.valueOf(i), text(R.id.textview5).getText().toString());
			assertEquals(PICTURES[i], picture());
		}
		assertEquals("Как будут взаимодействовать северные полюсы двух магнитов?",
				text(R.id.textview4).getText().toString());
		View image = activity.findViewById(R.id.imageview1);
		assertEquals(-100f, image.getTranslationY(), 0f);
		// Advancing the main looper 2.5 s lets the picture's animation end at a full turn.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		assertEquals(360f, image.getRotation(), 0f);
	}

	@Test
	public void eighthTapShowsResultsAndLaterTapsChangeNothing() {
		for (int id : RIGHT) {
			tap(id);
		}
		assertEquals("Верных ответов 8", text(R.id.textview2).getText().toString());
		assertEquals("Оценка 5", text(R.id.textview3).getText().toString());
		assertEquals(R.drawable.pic10, picture());
		List<String> said = spoken();
		// Results are spoken after the praise for the last answer, in the order count, then grade.
		assertEquals(Arrays.asList("молодец", "Верных ответов 8", "Оценка 5"), said.subList(said.size() - 3, said.size()));
		assertEquals(0xFF512DA8, ((ColorDrawable) activity.findViewById(R.id.linear1).getBackground()).getColor());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.textview5).getVisibility());
		tap(R.id.textview1);
		assertEquals("Верных ответов 8", text(R.id.textview2).getText().toString());
		assertEquals("Оценка 5", text(R.id.textview3).getText().toString());
		// An unchanged spoken list shows that taps after the results say nothing.
		assertEquals(said.size(), spoken().size());
	}

	@Test
	public void gradeBandsCoverEveryScore() {
		// Indexed by number of right answers: 0–1 gives 1, 2–3 gives 2, 4–5 gives 3, 6–7 gives 4,
		// and only 8 gives 5.
		String[] grades = {"Оценка 1", "Оценка 1", "Оценка 2", "Оценка 2", "Оценка 3", "Оценка 3", "Оценка 4",
				"Оценка 4", "Оценка 5"};
		for (int right = 0; right <= 8; right++) {
			// Relaunching gives each score a fresh activity with a zero count.
			launch();
			for (int i = 0; i < 8; i++) {
				// A wrong answer is any view other than the right one.
				tap(i < right ? RIGHT[i] : (RIGHT[i] == R.id.textview1 ? R.id.textview3 : R.id.textview1));
			}
			// For right = 3, taps 0–2 score and taps 3–7 miss, so "Верных ответов 3" and "Оценка
			// 2" are expected.
			assertEquals("Верных ответов " + right, text(R.id.textview2).getText().toString());
			assertEquals(grades[right], text(R.id.textview3).getText().toString());
		}
	}

	@Test
	public void weberScoresAtQuestionFourAfterWrongTapOnTextview3() {
		tap(R.id.textview3);
		tap(R.id.textview2);
		// Third tap is wrong, since RIGHT[2] is textview1.
		tap(R.id.textview3);
		// The answer is found by its text, not by its id, so the test does not depend on which
		// view shows it.
		for (int id : new int[] {R.id.textview1, R.id.textview2, R.id.textview3}) {
			if (text(id).getText().toString().equals("1 Вб вебер")) {
				tap(id);
			}
		}
		assertEquals("молодец", lastSpoken());
		// Two right taps plus the weber tap make 3, so the wrong third tap added nothing.
		assertEquals("3", text(R.id.textview5).getText().toString());
	}

	@Test
	public void helperCalls() {
		activity.showMessage("привет");
		assertEquals("привет", ShadowToast.getTextOfLatestToast());
		// The answer sits below the question on screen.
		assertTrue(activity.getLocationY(text(R.id.textview1)) > activity.getLocationY(text(R.id.textview4)));
		assertEquals(0, activity.getLocationX(text(R.id.textview1)));
		Set<Integer> seen = new HashSet<>();
		// 200 draws make missing one of three values vanishingly unlikely, so the check shows both
		// bounds are inclusive.
		for (int i = 0; i < 200; i++) {
			seen.add(activity.getRandom(1, 3));
		}
		assertEquals(new HashSet<>(Arrays.asList(1, 2, 3)), seen);
		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c"}));
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setItemChecked(0, true);
		list.setItemChecked(1, true);
		list.setItemChecked(1, false);
		list.setItemChecked(2, true);
		// Unchecking position 1 removes it, so only the checked positions 0 and 2 come back, as
		// doubles.
		assertEquals(Arrays.asList(0.0, 2.0), activity.getCheckedItemPositionsToArray(list));
		float density = activity.getResources().getDisplayMetrics().density;
		assertEquals(10 * density, activity.getDip(10), 0.001f);
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels, activity.getDisplayWidthPixels());
		assertEquals(activity.getResources().getDisplayMetrics().heightPixels, activity.getDisplayHeightPixels());
	}
}
