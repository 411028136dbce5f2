/*
 * Abstract random-access protobuf list that passes false to AbstractProtobufList's constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class PrimitiveProtobufList extends AbstractProtobufList implements ProtobufList, RandomAccess {

   protected PrimitiveProtobufList() {
      super(false);
   }
}
