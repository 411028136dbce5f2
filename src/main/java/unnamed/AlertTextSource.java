package unnamed;

/** The texts of an auto-reset permission alert, as AlertViewModel reads them from the alert's CoreHelper target. */
public interface AlertTextSource {
    int getTitleRes();

    int getDescriptionRes();
}
