/*
 * Collects a free-text message in a non-cancelable dialog and writes it to Firestore. The activity
 * shows no layout of its own; onCreate opens a dialog with the letter layout, rounds its
 * backgrounds, opens the keyboard and wires close and send. A TextWatcher swaps the send listener
 * after every edit. Empty text only shows a prompt toast. Non-empty text calls logRequest, toasts,
 * hides the keyboard, dismisses the dialog and finishes. logRequest files each message under a
 * per-language document and a per-day collection.
 */
package com.selderex.guroomcat.view.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.weather.core.base.BaseActivity;
import app.weather.util.AppUtils;
import app.weather.util.InputUtils;

import com.google.firebase.firestore.FirebaseFirestore;
import com.selderex.guroomcat.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LetterActivity extends BaseActivity {
  /**
   * Saved language code read at the start of onCreate; every text choice and logRequest's document
   * name branch on whether it equals "ko".
   */
  String language;
  /**
   * Firestore instance taken when the activity object is constructed and shared by every
   * logRequest call.
   */
  FirebaseFirestore firestore = FirebaseFirestore.getInstance();

  private void logRequest(String text) {
    Map<String, Object> result = new HashMap<>();
    try {
      // Locale.KOREA sets only the formatting locale; the time zone stays the device default. date
      // names the per-day subcollection, and docs runs from year to minute in 12 digits, which
      // fits in a long.
      String date = new SimpleDateFormat ("yyyyMMdd", Locale.KOREA)
          .format(new Date());
      String docs = new SimpleDateFormat ("yyyyMMddHHmm", Locale.KOREA)
          .format(new Date());
      long data = Long.parseLong(docs);
      // Korean messages go to request_text and all others to request_text_eng, both under the
      // user_log collection.
      String letter = "request_text_eng";
      if (language.equals("ko")) {
        letter = "request_text";
      }
      try {
        result.put("request", text);
        result.put("data_created", data);
        result.put("version", "2.5.04");
        // add creates a document with a generated id, so two identical messages become two
        // entries. The write's result is not observed; the inner catch only covers exceptions
        // thrown while building or starting it.
        firestore.collection("user_log")
            .document(letter)
            .collection(date)
            .add(result);
      } catch (Exception e) {

      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    language = AppUtils.getSavedLanguage(getBaseContext());

    // create dialog
    Dialog dialog = new Dialog (this);
    dialog.setContentView(R.layout.activity_letter);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.setCancelable(false);
    dialog.show();

    // get screen info
    Display display = getWindowManager().getDefaultDisplay();
    DisplayMetrics displayMetrics = new DisplayMetrics();
    display.getMetrics(displayMetrics);

    // update dialog layout
    GradientDrawable drawable = new GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        new int[] {0xFFEAF8FF, 0xFFEAF8FF});
    drawable.setCornerRadius(displayMetrics.heightPixels / 25);
    dialog.findViewById(R.id.letter_main).setBackground(drawable);
    drawable = new GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        new int[] {Color.WHITE, Color.WHITE});
    drawable.setCornerRadius(displayMetrics.heightPixels / 25);
    dialog.findViewById(R.id.letter_edit_text).setBackground(drawable);

    // get view
    EditText editText = dialog.findViewById(R.id.letter_edit_text);
    ImageView closeBtn = dialog.findViewById(R.id.letter_close_button);
    TextView sendBtn = dialog.findViewById(R.id.send_letter_button);

    // show keyboard when layout is created
    editText.requestFocus();
    // Focus is requested first so the keyboard has a target view when it is shown.
    InputUtils.showKeyboard(getApplicationContext(), editText);

    // close the activity when user click close button
    closeBtn.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            InputUtils.hideKeyboard(getApplicationContext(), editText);
            dialog.dismiss();
            finish();
          }
        }
    );

    // set initial button listener
    sendBtn.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Until the first edit, send only prompts for text; afterTextChanged replaces this
            // listener on every change.
            if (!language.equals("ko")) {
              Toast.makeText(getApplicationContext(),
                  "Please type at least one word", Toast.LENGTH_SHORT).show();
            } else {
              Toast.makeText(getApplicationContext(),
                  "텍스트를 입력해달라냥", Toast.LENGTH_SHORT).show();
            }
          }
        }
    );

    // set edit text listener
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        TextView sendBtn = dialog.findViewById(R.id.send_letter_button);

        // Clearing the field restores a prompt-only listener, so a listener holding earlier text
        // can no longer send once the field is empty again.
        if (text.isEmpty()) {
          sendBtn.setTextColor(Color.parseColor("#9b9b9b"));

          // if text is empty set button not activated
          View.OnClickListener sendBtnClickListener;

          if (!language.equals("ko")) {
            sendBtnClickListener = new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                Toast.makeText(getApplicationContext(),
                    "Please type at least one word", Toast.LENGTH_SHORT).show();
              }
            };
          } else {
            sendBtnClickListener = new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                Toast.makeText(getApplicationContext(),
                    "텍스트를 입력해달라냥", Toast.LENGTH_SHORT).show();
              }
            };
          }
          sendBtn.setOnClickListener(sendBtnClickListener);
        } else {
          // if text is not empty set button activated
          sendBtn.setVisibility(View.VISIBLE);
          sendBtn.setTextColor(Color.parseColor("#ec7373"));

          View.OnClickListener sendBtnClickListener;
          if (!language.equals("ko")) {
            sendBtnClickListener = new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // The Firestore write is only started here, not awaited, before the dialog is
                // dismissed and the activity finished.
                logRequest(text);
                Toast.makeText(getApplicationContext(),
                    "Completed successfully", Toast.LENGTH_SHORT).show();
                InputUtils.hideKeyboard(getApplicationContext(), editText);
                dialog.dismiss();
                finish();
              }
            };
          } else {
            sendBtnClickListener = new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                logRequest(text);
                Toast.makeText(getApplicationContext(),
                    "전송 완료", Toast.LENGTH_SHORT).show();
                InputUtils.hideKeyboard(getApplicationContext(), editText);
                dialog.dismiss();
                finish();
              }
            };
          }
          sendBtn.setOnClickListener(sendBtnClickListener);
        }
      }
    });

    // if language is not korean, change some text
    if(!language.equals("ko")) {
      ((TextView) dialog.findViewById(R.id.letter_info)).setText("You can freely send me a message.\n" +
          "Write down anything you want to say.");
      editText.setHint("e.g.) Cotton Kitty is so cute :)");
      sendBtn.setText("Send");
    }
  }
}
