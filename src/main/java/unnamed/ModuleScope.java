package unnamed;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;

/**
 * EmojiFontLoader's font-provider helper (DispatchTask kind 1 reads it as the loader's moduleScope):
 * emoji2's public FontRequestEmojiCompatConfig.FontProviderHelper under the project's name, so fonts are
 * fetched, typefaces built and observers registered the library's way.
 */
public class ModuleScope extends FontRequestEmojiCompatConfig.FontProviderHelper {
    public ModuleScope() {
    }
}
