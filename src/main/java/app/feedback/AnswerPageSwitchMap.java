/*
 * Maps each AnswerPageEnum constant to a fixed case number from 1 to 11, so other code can branch
 * on a plain int instead of the enum; the array is indexed by ordinal() and any constant not
 * assigned here keeps the default 0.
 */
package app.feedback;

import com.norvetec.baodian.constants.AnswerPageEnum;

public class AnswerPageSwitchMap {

    /**
     * Sized to the enum's constant count so every ordinal has a slot; e.g. if ONECHOICEALREADY had
     * ordinal 1, CASE_NUMBERS[1] would hold 2.
     */
    public static final int[] CASE_NUMBERS = new int[AnswerPageEnum.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the enum at run time
        // (NoSuchFieldError) skips only that entry and the rest still get filled.
        try {
            CASE_NUMBERS[AnswerPageEnum.ONECHOICENOT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_NUMBERS[AnswerPageEnum.ONECHOICEALREADY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_NUMBERS[AnswerPageEnum.ONECHOICEALFINAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_NUMBERS[AnswerPageEnum.MORECHOICENOT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_NUMBERS[AnswerPageEnum.MORECHOICEALREADY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_NUMBERS[AnswerPageEnum.MORECHOICEALFINAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_NUMBERS[AnswerPageEnum.MORECHOICEALL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_NUMBERS[AnswerPageEnum.SHORTANSWERNOT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_NUMBERS[AnswerPageEnum.SHORTANSWERREADY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_NUMBERS[AnswerPageEnum.SHORTANSWERFINAL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_NUMBERS[AnswerPageEnum.SHORTANSWERFINALCHANGE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
    }
}
