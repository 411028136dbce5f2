package unnamed;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata;

/** Takes in the phone-number metadata of each region read from a metadata file. */
public interface MetadataContainer {
    void accept(PhoneMetadata metadata);
}
