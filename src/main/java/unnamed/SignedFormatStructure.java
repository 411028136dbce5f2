/*
 * Wraps a format structure that must contain at least one field with a sign. The sign specs of its
 * fields are collected once at construction. createStructure puts a sign node, labelled with those
 * specs, ahead of the wrapped fields. Equality and hashing depend only on the wrapped structure.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public final class SignedFormatStructure implements DeviceRecord {
   public final FormatNode structure;
   public final Set signFields;

   /**
    * Fields are gathered into a list and normalized, and every entry's non-null sign spec is kept.
    * toSet drops duplicates, and an empty result throws.
    */
   public SignedFormatStructure(Adapter format) {
      this.structure = format;
      List builder = ObservableBase.createDefault();
      FieldCollector.populate(builder, format);
      List entries = ObservableBase.normalize(builder);
      ArrayList signs = new ArrayList<>();
      ListIterator iterator = entries.listIterator(0);

      while (true) {
         ListIterator entryIterator = iterator;
         if (!entryIterator.hasNext()) {
            break;
         }
         SignSpec spec = ((FormatEntry) entryIterator.next()).getDescriptor().getSpec();
         if (spec != null) {
            signs.add(spec);
         }
      }

      this.signFields = CollectionsKt.toSet(signs);
      if (this.signFields.isEmpty()) {
         throw new IllegalArgumentException("Signed format must contain at least one field with a sign".toString());
      }
   }

   @Override
   public final SignedFormatter createFormatter() {
      // Only checks that the structure's format is non-null; the formatter returned is built
      // without arguments.
      KotlinChecks.checkParameterNotNull(this.structure.getFormat(), "formatter");
      return new SignedFormatter();
   }

   @Override
   public final TextNode createStructure() {
      // Two parts are joined in order: the sign node first, then the wrapped structure's fields.
      return StructureJoiner.wrap(ListFactory.listOf(
            new TextNode[]{
               new TextNode(
                  ObservableBase.singletonList(
                     new SignDescriptor(new InlineClassLowering(1, this), "sign for " + this.signFields)
                  ),
                  EmptyItems.INSTANCE
               ),
               this.structure.getFields()
            }
         ));
   }

   @Override
   public final boolean equals(Object other) {
      // signFields are left out of the comparison because they are derived from the structure.
      if (other instanceof SignedFormatStructure) {
         FormatNode otherStructure = ((SignedFormatStructure) other).structure;
         if (KotlinChecks.equalsNullable(this.structure, otherStructure)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Boolean.hashCode(true) is 1231. Example: a structure hash of 2 gives 2·31 + 1231 = 1293.
      int hash = this.structure.hashCode() * 31;
      return Boolean.hashCode(true) + hash;
   }

   @Override
   public final String toString() {
      return "SignedFormatStructure(" + this.structure + ")";
   }
}
