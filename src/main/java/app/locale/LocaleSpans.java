/*
 * Converts a Compose LocaleList into platform locales, then either wraps them in a LocaleSpan for
 * styled text or sets them as the text locales of an AndroidTextPaint. Both methods copy each
 * Compose Locale's platform Locale into an array, keeping list order, and build one
 * android.os.LocaleList from it.
 */
package app.locale;

import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.platform.AndroidTextPaint;

import kotlin.collections.CollectionsKt;

import android.text.style.LocaleSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public final class LocaleSpans {

    public static final LocaleSpans INSTANCE = new LocaleSpans();

    public final Object createLocaleSpan(LocaleList localeList) {
        // The capacity hint is the list's size when it is a collection, else 10. An empty input
        // yields an empty LocaleList.
        Collection locales = new ArrayList(CollectionsKt.collectionSizeOrDefault(localeList, 10));

        Iterator iterator = localeList.iterator();
        while (iterator.hasNext()) {
            locales.add(((androidx.compose.ui.text.intl.Locale) iterator.next()).getPlatformLocale());
        }

        Object[] array = locales.toArray(new Locale[0]);
        return new LocaleSpan(new android.os.LocaleList(Arrays.copyOf((Locale[]) array, array.length)));
    }

    /**
     * Does the same conversion as createLocaleSpan, but applies the result to the paint instead of
     * returning it.
     */
    public final void applyTextLocales(AndroidTextPaint paint, LocaleList localeList) {
        Collection locales = new ArrayList(CollectionsKt.collectionSizeOrDefault(localeList, 10));

        Iterator iterator = localeList.iterator();
        while (iterator.hasNext()) {
            locales.add(((androidx.compose.ui.text.intl.Locale) iterator.next()).getPlatformLocale());
        }

        Object[] array = locales.toArray(new Locale[0]);
        android.os.LocaleList textLocales = new android.os.LocaleList(Arrays.copyOf((Locale[]) array, array.length));
        paint.setTextLocales(textLocales);
    }
}
