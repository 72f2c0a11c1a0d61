package dd;

// Stands in for App Center's AbstractLog (com.microsoft.appcenter.ingestion.models); h is the log's tag.
public class a_2 {
    public Object h;
}
