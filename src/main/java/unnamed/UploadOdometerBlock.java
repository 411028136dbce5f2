package unnamed;

import java.io.File;
import java.util.Date;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The IO block of uploadOdometerCoroutine: the reading and its photo go through the coordinator's
 * two-step upload (uploadOdometerPhoto, with the photo's MD5), and the flag carries whether both
 * steps succeeded.
 */
public final class UploadOdometerBlock extends SuspendLambdaBase implements BinaryOperation {
    public final SerializableFlag flag;
    public final AppCoordinator coordinator;
    public final Date readingDate;
    public final String vehicleId;
    public final int mileage;
    public final String md5;
    public final File file;

    public UploadOdometerBlock(SerializableFlag flag, AppCoordinator coordinator, Date readingDate, String vehicleId,
            int mileage, String md5, File file, Continuation continuation) {
        super(2, continuation);
        this.flag = flag;
        this.coordinator = coordinator;
        this.readingDate = readingDate;
        this.vehicleId = vehicleId;
        this.mileage = mileage;
        this.md5 = md5;
        this.file = file;
    }

    @Override
    public final Object apply(Object source, Object continuation) {
        return ((UploadOdometerBlock) create((CoroutineScope) source, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UploadOdometerBlock(flag, coordinator, readingDate, vehicleId, mileage, md5, file, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        flag.enabled = coordinator.uploadOdometerPhoto(readingDate, vehicleId, mileage, md5, file);
        return Unit.INSTANCE;
    }
}
