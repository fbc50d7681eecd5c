package sns.api.tmg;

public final class R {

  private R() {}

  public static final class id {

	public static int sns_socket_tag_api_tmg = 2131365573;

	private id() {}
  }
}
