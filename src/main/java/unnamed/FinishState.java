package unnamed;

import com.privilia.core.data.device.TimeUpdatableObject;

/**
 * The state kept when a trip ended on low battery ("trp_fnsh_st_obj"): only the time it was stored.
 */
public class FinishState extends TimeUpdatableObject {
}
