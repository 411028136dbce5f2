package unnamed;

/** A live value that several screens share and any of them may set (the campaigns and their streaks). */
public class SharedData extends ObservableData {
}
