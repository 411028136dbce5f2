/*
 * Gson TypeToken subclass that captures TipGenerator$Vocabulary so Gson can read the type at
 * runtime.
 */
package unnamed;

import com.privilia.core.driving.analysis.drivingTips.TipGenerator$Vocabulary;
import com.google.gson.reflect.TypeToken;

class VocabularyTypeToken extends TypeToken<TipGenerator$Vocabulary> {
    public VocabularyTypeToken() {
    }
}
