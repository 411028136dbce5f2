package unnamed;

public final class ViewAttributes extends EventBase {

   public int flags;
   public float startX;
   public float startY;
   public int pointerId;
   public float scale;
   public float alpha;
   public double[] matrixValues;
}
