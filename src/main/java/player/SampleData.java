package player;

public class SampleData {
    public SampleData(long time, byte[] data) {}
}
