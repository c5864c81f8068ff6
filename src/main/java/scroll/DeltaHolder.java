package scroll;

public final class DeltaHolder {
    public DeltaHolder(VelocityConverter velocity) {
        this.state = velocity;
    }

    public final VelocityConverter state;
}
