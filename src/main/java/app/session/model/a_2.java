package app.session.model;

// Stands in for App Center's AppExtension (com.microsoft.appcenter.ingestion.models.one), the app part of a Common Schema log.
public class a_2 extends com.microsoft.appcenter.ingestion.models.one.AppExtension {
}
