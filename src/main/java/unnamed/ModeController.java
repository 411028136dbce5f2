package unnamed;

public interface ModeController extends FormatBuilder {
    void reset();

    /**
     * Indent, margin and padding each take a SeparatorMode.
     */
    void setIndent(SeparatorMode separatorMode);

    void setMargin(SeparatorMode separatorMode);

    void setPadding(SeparatorMode separatorMode);

    void setStyle(FormatStyle formatStyle);
}
