package unnamed

/** A 3x3 matrix, its nine values row by row (CameraMetadataHolder kind 17 prints them). */
class Matrix3x3(@JvmField val values: FloatArray = FloatArray(9))
