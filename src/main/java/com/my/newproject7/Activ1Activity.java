/*
 * Runs a single eight-question multiple-choice quiz: textview4 holds the question, textview1 to
 * textview3 hold the three options, and imageview1 shows a picture for each question. All three
 * option views advance the quiz through one shared clickCount. Each tap judges the question
 * currently on screen, speaks feedback through the shared TextToSpeech, updates correctCount, and
 * loads the next question. The eighth tap instead shows the total and a grade. Nothing resets
 * either counter, so the quiz runs once per activity instance.
 */
package com.my.newproject7;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

public class Activ1Activity extends Activity {
	
	// number of answers given so far
	private double clickCount = 0;
	// number of correct answers
	private double correctCount = 0;
	
	/**
	 * textview4 shows the question, textview1 to textview3 the options, textview5 the running
	 * score, and imageview1 the picture; linear1 is the root whose background changes on the
	 * result screen.
	 */
	private LinearLayout linear1;
	private TextView textview4;
	private TextView textview1;
	private TextView textview2;
	private TextView textview3;
	private TextView textview5;
	private ImageView imageview1;
	
	/**
	 * Created in initialize and released in onDestroy; every spoken phrase goes through this one
	 * instance.
	 */
	private TextToSpeech ts;
	/**
	 * Shared animator, but only the textview1 path at step 3 configures and starts it.
	 */
	private ObjectAnimator ani1 = new ObjectAnimator();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// setContentView must run before initialize, because findViewById can only resolve views
		// once the layout is inflated; initializeLogic then writes into the fields initialize
		// filled.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activ1);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	@Override
	protected void onDestroy() {
		// Stops speech and releases the engine before the activity goes away. ts is always
		// non-null here because initialize creates it unconditionally.
		ts.shutdown();
		super.onDestroy();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		textview4 = findViewById(R.id.textview4);
		textview1 = findViewById(R.id.textview1);
		textview2 = findViewById(R.id.textview2);
		textview3 = findViewById(R.id.textview3);
		textview5 = findViewById(R.id.textview5);
		imageview1 = findViewById(R.id.imageview1);
		// No OnInitListener is given, so nothing waits for the engine to finish binding before the
		// first speak call.
		ts = new TextToSpeech(getApplicationContext(), null);
		
		// The option that counts as correct is encoded by which listener handles which step: for
		// textview1 only step 3 scores. For example, the first tap on textview3 makes clickCount
		// 1, speaks "молодец", sets correctCount to 1 and shows "1" in textview5.
		textview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Incremented before the branches, so step k loads the next question and judges
				// the one that was on screen. From the ninth tap on, no branch matches and taps
				// only grow the counter.
				clickCount++;
				if (clickCount==1) {
					imageview1.setImageResource(R.drawable.pic2);
					textview4.setText("Кто открыл явление электромагнитной индукции?");
					textview1.setText("Никола Тесла");
					textview2.setText("Майкл Фарадей");
					textview3.setText("Джеймс Максвелл");
					// QUEUE_ADD appends to what is already being spoken, so feedback from quick
					// successive taps plays in order instead of cutting itself off.
					ts.speak("неверно", TextToSpeech.QUEUE_ADD, null);
				}
				if (clickCount==2) {
					imageview1.setImageResource(R.drawable.pic4);
					textview4.setText("Единица измерения магнитной индукции в системе СИ?");
					textview1.setText("1 Тл тесла");
					textview2.setText("1 Гн генри");
					textview3.setText("1 Вб вебер");
					ts.speak("неверно", TextToSpeech.QUEUE_ADD, null);
				}
				if (clickCount==3) {
					imageview1.setImageResource(R.drawable.pic5);
					// With a single float value, the animator runs from the view's current
					// rotation to 360 degrees over 2000 ms.
					ani1.setTarget(imageview1);
					ani1.setPropertyName("rotation");
					ani1.setFloatValues(360);
					ani1.setDuration(2000);
					ani1.start();
					textview4.setText("Единица измерения магнитного потока в системе СИ?");
					textview1.setText("1 Гн генри");
					textview2.setText("1 Тл тесла");
					textview3.setText("1 Вб вебер");
					ts.speak("молодец", TextToSpeech.QUEUE_ADD, null);
					correctCount++;
					textview5.setText(String.valueOf((long)(correctCount)));
				}
				if (clickCount==4) {
					imageview1.setImageResource(R.drawable.pic6);
					// setTranslationY sets an absolute offset rather than adding to the old one,
					// so the -100 applied at step 6 replaces this value.
					textview5.setTranslationY(-150);
					imageview1.setTranslationY(-260);
					textview4.setText("Полосовой магнит распилили пополам. Что станет с половинками?");
					textview1.setText("Магнитными свойствами будет обладать кусок с начальным северным полюсом");
					textview2.setText("Магнитные свойства исчезнут");
					textview3.setText("Эти два куска будут самостоятельными магнитами");
					ts.speak("неверно", TextToSpeech.QUEUE_ADD, null);
				}
				if (clickCount==5) {
					imageview1.setImageResource(R.drawable.pic7);
					textview4.setText("Через два параллельных проводника протекают токи одного направления");
					textview1.setText("Проводники не будут оказывать влияния друг на друга");
					textview2.setText("Проводники будут притягиваться");
					textview3.setText("Проводники будут отталкиваться");
					ts.speak("неверно", TextToSpeech.QUEUE_ADD, null);
				}
				if (clickCount==6) {
					imageview1.setImageResource(R.drawable.pic9);
					imageview1.setTranslationY(-100);
					textview4.setText("Магнит вдвигают в алюминевое кольцо. Куда направлен ток в этом кольце?");
					textview1.setText("Против часовой стрелки");
					textview2.setText("По часовой стрелке");
					textview3.setText("Ток не возникнет");
					ts.speak("неверно", TextToSpeech.QUEUE_ADD, null);
				}
				if (clickCount==7) {
					imageview1.setImageResource(R.drawable.pic11);
					textview4.setText("Как будут взаимодействовать северные полюсы двух магнитов?");
					textview1.setText("Притягиваться");
					textview2.setText("Отталкиваться");
					textview3.setText("Никак");
					ts.speak("неверно", TextToSpeech.QUEUE_ADD, null);
				}
				if (clickCount==8) {
					imageview1.setImageResource(R.drawable.pic8);
					// The result screen reuses the option views: textview1 is cleared, textview2
					// is shifted right to show the total, and textview3 shows the grade.
					textview4.setText("");
					ts.speak("не угадал", TextToSpeech.QUEUE_ADD, null);
					textview1.setText("");
					textview2.setTranslationX(180);
					textview2.setText("Верных ответов ".concat(String.valueOf((long)(correctCount))));
					ts.speak("Верных ответов ".concat(String.valueOf((long)(correctCount))), TextToSpeech.QUEUE_ADD, null);
					// The bands 8, 6–7, 4–5, 2–3 and 0–1 cover every value from 0 to 8 without
					// overlap, so exactly one branch fires. For example, a correctCount of 5 gives
					// "Оценка 3".
					if (correctCount==8) {
						textview3.setText("Оценка 5");
						imageview1.setImageResource(R.drawable.pic10);
						ts.speak("Оценка 5", TextToSpeech.QUEUE_ADD, null);
					}
					if (correctCount==6 || correctCount==7) {
						textview3.setText("Оценка 4");
						ts.speak("Оценка 4", TextToSpeech.QUEUE_ADD, null);
					}
					if (correctCount==4 || correctCount==5) {
						textview3.setText("Оценка 3");
						ts.speak("Оценка 3", TextToSpeech.QUEUE_ADD, null);
					}
					if (correctCount==2 || correctCount==3) {
						textview3.setText("Оценка 2");
						ts.speak("Оценка 2", TextToSpeech.QUEUE_ADD, null);
					}
					if (correctCount==0 || correctCount==1) {
						textview3.setText("Оценка 1");
						ts.speak("Оценка единица\nСдашь в следующий раз", TextToSpeech.QUEUE_ADD, null);
					}
					// Opaque ARGB colour: the alpha byte is FF.
					linear1.setBackgroundColor(0xFF512DA8);
					// INVISIBLE hides the running score but keeps its layout space, so the other
					// views do not shift.
					textview5.setVisibility(View.INVISIBLE);
				}
			}
		});
		
		// Same step structure as the textview1 listener, but here steps 2, 6, 7 and 8 count as
		// correct.
		textview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				clickCount++;
				if (clickCount==1) {
					imageview1.setImageResource(R.drawable.pic2);
					textview4.setText("Кто открыл явление электромагнитной индукции?");
					textview1.setText("Никола Тесла");
					textview2.setText("Майкл Фарадей");
					textview3.setText("Джеймс Максвелл");
					ts.speak("неверно", TextToSpeech.QUEUE_ADD, null);
				}
				if (clickCount==2) {
					imageview1.setImageResource(R.drawable.pic4);
					textview4.setText("Единица измерения магнитной индукции в системе СИ?");
					textview1.setText("1 Тл тесла");
					textview2.setText("1 Гн генри");
					textview3.setText("1 Вб вебер");
					ts.speak("молодец", TextToSpeech.QUEUE_ADD, null);
					correctCount++;
					textview5.setText(String.valueOf((long)(correctCount)));
				}
				if (clickCount==3) {
					imageview1.setImageResource(R.drawable.pic5);
					textview4.setText("Единица измерения магнитного потока в системе СИ?");
					textview1.setText("1 Гн генри");
					textview2.setText("1 Тл тесла");
					textview3.setText("1 Вб вебер");
					ts.speak("неверно", TextToSpeech.QUEUE_ADD, null);
				}
				if (clickCount==4) {
					// The order differs from the other listeners, but translation and image are
					// independent, so the resulting state is the same.
					imageview1.setTranslationY(-250);
					imageview1.setImageResource(R.drawable.pic6);
					textview4.setText("Полосовой магнит распилили пополам. Что станет с половинками?");
					textview1.setText("Магнитными свойствами будет обладать кусок с начальным северным полюсом");
					textview2.setText("Магнитные свойства исчезнут");
					textview3.setText("Эти два куска будут самостоятельными магнитами");
					ts.speak("неверно", TextToSpeech.QUEUE_ADD, null);
				}
				if (clickCount==5) {
					imageview1.setImageResource(R.drawable.pic7);
					textview4.setText("Через два параллельных проводника протекают токи одного направления");
					textview1.setText("Проводники не будут оказывать влияния друг на друга");
					textview2.setText("Проводники будут притягиваться");
					textview3.setText("Проводники будут отталкиваться");
					ts.speak("неверно", TextToSpeech.QUEUE_ADD, null);
				}
				if (clickCount==6) {
					imageview1.setImageResource(R.drawable.pic9);
					imageview1.setTranslationY(-100);
					textview4.setText("Магнит вдвигают в алюминевое кольцо. Куда направлен ток в этом кольце?");
					textview1.setText("Против часовой стрелки");
					textview2.setText("По часовой стрелке");
					textview3.setText("Ток не возникнет");
					ts.speak("молодец", TextToSpeech.QUEUE_ADD, null);
					correctCount++;
					textview5.setText(String.valueOf((long)(correctCount)));
				}
				if (clickCount==7) {
					imageview1.setImageResource(R.drawable.pic11);
					textview4.setText("Как будут взаимодействовать северные полюсы двух магнитов?");
					textview1.setText("Притягиваться");
					textview2.setText("Отталкиваться");
					textview3.setText("Никак");
					ts.speak("молодец", TextToSpeech.QUEUE_ADD, null);
					correctCount++;
					textview5.setText(String.valueOf((long)(correctCount)));
				}
				if (clickCount==8) {
					imageview1.setImageResource(R.drawable.pic8);
					textview4.setText("");
					// The final increment comes before the summary text is built, so the eighth
					// answer is included in the total spoken and shown.
					ts.speak("молодец", TextToSpeech.QUEUE_ADD, null);
					correctCount++;
					textview1.setText("");
					textview2.setTranslationX(180);
					textview2.setText("Верных ответов ".concat(String.valueOf((long)(correctCount))));
					ts.speak("Верных ответов ".concat(String.valueOf((long)(correctCount))), TextToSpeech.QUEUE_ADD, null);
					if (correctCount==8) {
						textview3.setText("Оценка 5");
						ts.speak("Оценка 5", TextToSpeech.QUEUE_ADD, null);
						imageview1.setImageResource(R.drawable.pic10);
					}
					if (correctCount==6 || correctCount==7) {
						textview3.setText("Оценка 4");
						ts.speak("Оценка 4", TextToSpeech.QUEUE_ADD, null);
					}
					if (correctCount==4 || correctCount==5) {
						textview3.setText("Оценка 3");
						ts.speak("Оценка 3", TextToSpeech.QUEUE_ADD, null);
					}
					if (correctCount==2 || correctCount==3) {
						textview3.setText("Оценка 2");
						ts.speak("Оценка 2", TextToSpeech.QUEUE_ADD, null);
					}
					if (correctCount==0 || correctCount==1) {
						textview3.setText("Оценка 1");
						ts.speak("Оценка единица\nСдашь в следующий раз", TextToSpeech.QUEUE_ADD, null);
					}
					linear1.setBackgroundColor(0xFF512DA8);
					textview5.setVisibility(View.INVISIBLE);
				}
			}
		});
		
		// textview3 scores at steps 1, 4 and 5. Its step-4 offset is -250, while the textview1
		// path uses -260 and also moves textview5.
		textview3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				clickCount++;
				if (clickCount==1) {
					imageview1.setImageResource(R.drawable.pic2);
					textview4.setText("Кто открыл явление электромагнитной индукции?");
					textview1.setText("Никола Тесла");
					textview2.setText("Майкл Фарадей");
					textview3.setText("Джеймс Максвелл");
					ts.speak("молодец", TextToSpeech.QUEUE_ADD, null);
					correctCount++;
					textview5.setText(String.valueOf((long)(correctCount)));
				}
				if (clickCount==2) {
					imageview1.setImageResource(R.drawable.pic4);
					textview4.setText("Единица измерения магнитной индукции в системе СИ?");
					textview1.setText("1 Тл тесла");
					textview2.setText("1 Гн генри");
					textview3.setText("1 Вб вебер");
					ts.speak("неверно", TextToSpeech.QUEUE_ADD, null);
				}
				if (clickCount==3) {
					imageview1.setImageResource(R.drawable.pic5);
					textview4.setText("Единица измерения магнитного потока в системе СИ?");
					textview1.setText("1 Гн генри");
					textview2.setText("1 Тл тесла");
					textview3.setText("1 Вб вебер");
					ts.speak("неверно", TextToSpeech.QUEUE_ADD, null);
				}
				if (clickCount==4) {
					imageview1.setImageResource(R.drawable.pic6);
					imageview1.setTranslationY(-250);
					textview4.setText("Полосовой магнит распилили пополам. Что станет с половинками?");
					textview1.setText("Магнитными свойствами будет обладать кусок с начальным северным полюсом");
					textview2.setText("Магнитные свойства исчезнут");
					textview3.setText("Эти два куска будут самостоятельными магнитами");
					ts.speak("молодец", TextToSpeech.QUEUE_ADD, null);
					correctCount++;
					textview5.setText(String.valueOf((long)(correctCount)));
				}
				if (clickCount==5) {
					imageview1.setImageResource(R.drawable.pic7);
					textview4.setText("Через два параллельных проводника протекают токи одного направления");
					textview1.setText("Проводники не будут оказывать влияния друг на друга");
					textview2.setText("Проводники будут притягиваться");
					textview3.setText("Проводники будут отталкиваться");
					ts.speak("молодец", TextToSpeech.QUEUE_ADD, null);
					correctCount++;
					textview5.setText(String.valueOf((long)(correctCount)));
				}
				if (clickCount==6) {
					imageview1.setImageResource(R.drawable.pic9);
					imageview1.setTranslationY(-100);
					textview4.setText("Магнит вдвигают в алюминевое кольцо. Куда направлен ток в этом кольце?");
					textview1.setText("Против часовой стрелки");
					textview2.setText("По часовой стрелке");
					textview3.setText("Ток не возникнет");
					ts.speak("неверно", TextToSpeech.QUEUE_ADD, null);
				}
				if (clickCount==7) {
					imageview1.setImageResource(R.drawable.pic11);
					textview4.setText("Как будут взаимодействовать северные полюсы двух магнитов?");
					textview1.setText("Притягиваться");
					textview2.setText("Отталкиваться");
					textview3.setText("Никак");
					ts.speak("неверно", TextToSpeech.QUEUE_ADD, null);
				}
				if (clickCount==8) {
					imageview1.setImageResource(R.drawable.pic8);
					textview4.setText("");
					ts.speak("не угадал", TextToSpeech.QUEUE_ADD, null);
					textview1.setText("");
					textview2.setTranslationX(180);
					textview2.setText("Верных ответов ".concat(String.valueOf((long)(correctCount))));
					ts.speak("Верных ответов ".concat(String.valueOf((long)(correctCount))), TextToSpeech.QUEUE_ADD, null);
					if (correctCount==8) {
						textview3.setText("Оценка 5");
						ts.speak("Оценка 5", TextToSpeech.QUEUE_ADD, null);
					}
					if (correctCount==6 || correctCount==7) {
						textview3.setText("Оценка 4");
						ts.speak("Оценка 4", TextToSpeech.QUEUE_ADD, null);
					}
					if (correctCount==4 || correctCount==5) {
						textview3.setText("Оценка 3");
						ts.speak("Оценка 3", TextToSpeech.QUEUE_ADD, null);
					}
					if (correctCount==2 || correctCount==3) {
						textview3.setText("Оценка 2");
						ts.speak("Оценка 2", TextToSpeech.QUEUE_ADD, null);
					}
					if (correctCount==0 || correctCount==1) {
						textview3.setText("Оценка 1");
						ts.speak("Оценка единица\nСдашь в следующий раз", TextToSpeech.QUEUE_ADD, null);
					}
					linear1.setBackgroundColor(0xFF512DA8);
					textview5.setVisibility(View.INVISIBLE);
				}
			}
		});
		
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
	}
	
	/**
	 * Fills in the first question, which no step branch shows. Its correct option is judged by
	 * step 1, where only the textview3 listener scores. The keep-screen-on flag holds only while
	 * this window is visible.
	 */
	private void initializeLogic() {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		textview1.setText("магнит будет двигаться только вниз");
		textview2.setText("магнит будет двигаться только вверх");
		textview3.setText("магнит будет двигаться вверх или вниз");
		textview4.setText("В цепи возникнет индукционной ток если");
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		return new Random().nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
