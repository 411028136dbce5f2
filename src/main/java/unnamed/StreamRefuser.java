package unnamed;

public final class StreamRefuser extends StreamListener {
    @Override
    public final void refuseStream(StreamHandle stream) {
        // Every stream offered is closed at once with REFUSED_STREAM. The stream must not be null.
        CommonUtils3.checkParameterNotNull(stream, "stream");
        stream.close(StreamErrorCode.REFUSED_STREAM, null);
    }
}
