/*
 * Checks the letter dialog that LetterActivity shows. Sending empty text is refused with a toast
 * and the activity stays open; typed text is written to a user log chosen by language, and the
 * activity closes. letter writes the language before building the activity, so the dialog's texts
 * and its log follow that language. logged scans a log for a document whose request field equals
 * the text.
 */
package com.selderex.guroomcat.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.selderex.guroomcat.R;
import com.selderex.guroomcat.WeatherDocuments;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LetterActivityTest {
    private static LetterActivity letter(String language) {
        MainScreens.prefs().edit().putString("SPREF_SELDEREX_LANGUAGE", language).commit();
        return Robolectric.buildActivity(LetterActivity.class).setup().get();
    }

    private static boolean logged(String log, String text) throws Exception {
        for (Map<String, Object> document : WeatherDocuments.userLog(log)) {
            // Calling equals on the known text means a document without a request field counts as
            // no match instead of throwing.
            if (text.equals(document.get("request"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void letterRefusesEmptyTextThenLogsTypedTextAndCloses() throws Exception {
        LetterActivity letter = letter("ko");
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.send_letter_button).performClick();
        assertEquals("텍스트를 입력해달라냥", ShadowToast.getTextOfLatestToast());
        assertFalse(letter.isFinishing());

        ((EditText) dialog.findViewById(R.id.letter_edit_text)).setText("구름 편지 하나");
        dialog.findViewById(R.id.send_letter_button).performClick();
        assertTrue(logged("request_text", "구름 편지 하나"));
        assertEquals("전송 완료", ShadowToast.getTextOfLatestToast());
        assertTrue(letter.isFinishing());
    }

    @Test
    public void englishLetterRefusesClearedTextAndLogsToTheEnglishLog() throws Exception {
        LetterActivity letter = letter("en");
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText text = dialog.findViewById(R.id.letter_edit_text);

        // Typing and then clearing checks that sending reads the field's current text, not text
        // typed earlier.
        text.setText("never sent");
        text.setText("");
        dialog.findViewById(R.id.send_letter_button).performClick();
        assertEquals("Please type at least one word", ShadowToast.getTextOfLatestToast());
        assertFalse(logged("request_text_eng", "never sent"));

        text.setText("a cloud letter");
        dialog.findViewById(R.id.send_letter_button).performClick();
        assertTrue(logged("request_text_eng", "a cloud letter"));
        // The English letter must not also land in the Korean log.
        assertFalse(logged("request_text", "a cloud letter"));
        assertTrue(letter.isFinishing());
    }
}
