/*
 * Exercises DSLFileImpl: the extension taken from the DSL type code, data set from a string or a
 * byte stream, a last-update time given in seconds, and how content ids and parameter sets merge,
 * plus DSLPrincipal's kind check.
 */
package com.bo.repo_proxy.dsl.impl;

import static org.junit.jupiter.api.Assertions.*;

import com.bo.repo_proxy.RepoProxyConstants;
import com.bo.repo_proxy.dsl.DSLPrincipal;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

public class DSLFileImplTest {

  @Test
  public void holdsTheFileDataAndExtension() throws Exception {
    DSLFileImpl file = new DSLFileImpl(RepoProxyConstants.DSL_BUSINESS_LAYER);
    assertEquals("blx", file.getExt());
    // Code 1 is none of the DSL type constants, so the extension is empty.
    assertEquals("", new DSLFileImpl(1).getExt());

    // The non-ASCII text shows that string data is stored as its UTF-8 bytes, read back the same
    // through getBlob and through getDataStream.
    file.setData("données");
    assertArrayEquals("données".getBytes(StandardCharsets.UTF_8), file.getBlob());
    assertArrayEquals("données".getBytes(StandardCharsets.UTF_8), file.getDataStream().readAllBytes());

    ByteArrayOutputStream content = new ByteArrayOutputStream();
    content.write(new byte[] {1, 2, 3});
    DSLFileImpl other = new DSLFileImpl();
    other.setData(content);
    assertArrayEquals(new byte[] {1, 2, 3}, other.getBlob());
  }

  @Test
  public void lastUpdateTimeIsInSeconds() {
    DSLFileImpl file = new DSLFileImpl();
    // 1700000000 seconds must become 1700000000000 milliseconds in the Date.
    file.setLastUpdateTime(1700000000);
    assertEquals(new Date(1700000000000L), file.getLastUpdateTime());
  }

  @Test
  public void contentIdsAndParameterSetsMerge() {
    DSLFileImpl file = new DSLFileImpl();
    file.setContentIds(new HashMap<>(Map.of("a", "1", "b", "2")));
    // The second call overwrites b and keeps a, so each call merges into the map instead of
    // replacing it.
    file.setContentIds(new HashMap<>(Map.of("b", "3")));
    assertEquals(Map.of("a", "1", "b", "3"), file.getContentIds().items);

    file.setParameterSet(new HashMap<>(Map.of("p", "x")));
    file.setParameterSet(new HashMap<>(Map.of("q", "y")));
    assertEquals(Map.of("p", "x", "q", "y"), file.getParameterSet().items);
  }

  @Test
  public void onlyTheExactUserGroupKindIsAGroup() {
    DSLPrincipal principal = new DSLPrincipal();
    principal.setKind("UserGroup");
    assertTrue(principal.isUserGroup());
    // The kind is matched case-sensitively, and any kind other than the exact group kind counts as
    // a user.
    principal.setKind("usergroup");
    assertFalse(principal.isUserGroup());
    assertTrue(principal.isUser());
  }
}
