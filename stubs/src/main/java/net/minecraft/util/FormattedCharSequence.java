// Stand-in for Minecraft's FormattedCharSequence: only what this mod calls. Text in display order,
// which here is its plain order, so it is read as FormattedText.
package net.minecraft.util;

import net.minecraft.network.chat.FormattedText;

public interface FormattedCharSequence extends FormattedText {
}
